/*
 * Client side of a binary request and response protocol for account actions. Each public plat_
 * method writes an integer command id and its arguments into a byte body, passes the body through
 * encode, and hands the framed bytes to the IMessageSender. Incoming frames enter through
 * eventDispath, which reads the length and shift header, reverses the shift, reads the command id
 * and looks that id up in readerArray. The constructor registers one inner reader per id. Each
 * reader decodes fields in a fixed order and passes the filled response to its IPlatEventHandler
 * callback. Each request method writes the same id that its reader is registered under.
 */
package com.ixlaRo.plat;

import com.ixlaRo.bean.reader.ServerBeanReader;
import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;
import com.common.valueObject.ServerBean;

import framework.server.game.BitUtils;
import framework.server.game.ControllerResponse;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The handler and sender are fixed at construction, and the inner reader classes are non-static so
 * they can reach clientEventHandler.
 */
public class PlatActionFactroy {
	/**
	 * Indexed directly by command id. The 358 slots cover the highest registered id, 333, and any
	 * slot left null is ignored by eventDispath.
	 */
	private IReader[] readerArray = new IReader[358];
	/**
	 * Supplies the per-frame shift in encode, and one instance is shared by all outgoing requests.
	 */
	private final Random ran = new Random();
	private final IPlatEventHandler clientEventHandler;
	private final IMessageSender sender;
	/**
	 * Only the ten slots set below ever hold a reader, and each index equals the id that the
	 * matching plat_ method writes first.
	 */
	public PlatActionFactroy(final IPlatEventHandler clientEventHandler,
			final IMessageSender sender) {
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
		readerArray[236] = new Plat_changePassword_Reader();
		readerArray[196] = new Plat_login_Reader();
		readerArray[280] = new Plat_loginWithIdentity_Reader();
		readerArray[237] = new Plat_quickRegister_Reader();
		readerArray[195] = new Plat_register_Reader();
		readerArray[238] = new Plat_registerWithMobile_Reader();
		readerArray[333] = new Plat_saveUserDeviceRegsiterId_Reader();
		readerArray[202] = new Plat_testConnect_Reader();
		readerArray[282] = new Plat_twRegister_Reader();
		readerArray[229] = new Plat_version_Reader();
	}

	// Scrambles the body with a random bit shift (never a whole-byte multiple)
	// and prefixes it with the body length and the shift used.
	private byte[] encode(byte[] body) {
		// The unsigned right shift clears the sign bit, so the remainder is never negative and
		// falls in 0..999999. For example, a draw of 16000 becomes 8000 here.
		int shift = (ran.nextInt() >>> 1) % 1000000;
		// Continuing the example, 8000 % 8 is 0, so the shift becomes 8001. The largest possible
		// value, 999999, leaves remainder 7, so the increment never leaves the range.
		if (shift % 8 == 0) {
			shift++;
		}
		// The header written below carries this shift, so a receiver can undo it the way
		// eventDispath does with BitUtils.shiftRight.
		BitUtils.shiftLeft(body,shift);
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream dataOut = new DataOutputStream(byteOut);
		try {
			// The header is two big-endian four-byte ints, body length and then shift, which is
			// exactly the order eventDispath reads them back.
			dataOut.writeInt(body.length);
			dataOut.writeInt(shift);
			dataOut.write(body);
			dataOut.flush();
			return byteOut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// Reads a body of the announced length in chunks, so memory grows only with the bytes actually received.
	private static byte[] readBody(DataInputStream input, int length) throws IOException {
		// Memory is bounded by the 8192-byte chunk and the capped initial capacity. An announced
		// length far beyond the bytes that actually arrive fails with EOFException from readFully
		// rather than allocating the full length up front.
		byte[] chunk = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		// For example, length 20000 reads 8192, then 8192, then 3616 bytes. Length 0 skips the
		// loop and returns an empty array.
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			input.readFully(chunk, 0, n);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	// Reads an element count and rejects one that the remaining body cannot hold.
	private static int readCount(DataInputStream input) throws IOException {
		int count = input.readInt();
		// When a reader is called from eventDispath, available() reports the unread bytes of the
		// in-memory body. Every element carries at least a one-byte presence flag, so a count
		// above that cannot fit. For example, 50 with 20 bytes left is rejected.
		if (count < 0 || count > input.available()) {
			throw new IOException("Invalid element count: " + count);
		}
		return count;
	}
	
	// Reverses the bit shift of an incoming frame and hands the body to the reader registered for its command id.
	public void eventDispath(final DataInputStream input) throws IOException{
		// These two header reads mirror encode's writeInt calls and happen before any check.
		int length = input.readInt();
		int shift = input.readInt();
		// Without this check, a negative length would reach readBody's ByteArrayOutputStream
		// constructor, which throws IllegalArgumentException for a negative size. Rejecting it
		// here keeps a malformed frame an IOException.
		if (length < 0) {
			throw new IOException("Invalid frame length: " + length);
		}
		byte[] body = readBody(input, length);
		// The shift is applied exactly as read from the header, before any field of the body is
		// parsed.
		BitUtils.shiftRight(body, shift);
		ByteArrayInputStream byteIn = new ByteArrayInputStream(body);
		DataInputStream dataIn = new DataInputStream(byteIn);
		try {
			int commandId;
			// This read sits outside the inner try. A body shorter than four bytes therefore
			// throws EOFException to the caller, after the finally closes both streams.
			commandId = dataIn.readInt();
			// Ids outside 0..357 return without reading anything further, and the finally still
			// runs.
			if (commandId < 0 || commandId >= readerArray.length) {
				return;
			}
			IReader reader = readerArray[commandId];
			// An in-range id with no registered reader is dropped silently.
			if (reader != null) {
				try {
					// An IOException from a reader, such as EOFException on a truncated body or a
					// count rejected by readCount, is printed and not rethrown. The frame is
					// abandoned part-way and its handler callback never runs. Runtime exceptions
					// still propagate.
					reader.read(dataIn);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			dataIn.close();
			byteIn.close();
		}
	}

	/**
	 * The body is id 236, then account, oldPassword and newPassword. Each string is a presence
	 * boolean, followed by writeUTF only when non-null, and every request method below uses this
	 * same null-flag pattern.
	 */
	public void plat_changePassword(String account,String oldPassword,String newPassword){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(236);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(oldPassword == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(oldPassword);
			}
			if(newPassword == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(newPassword);
			}
			// Taking the bytes before flush works because DataOutputStream passes each write
			// straight through to the ByteArrayOutputStream. The flush and closes only release the
			// streams.
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			// Any exception lands in the catch, so no message is sent and the caller is not told.
			// This includes UTFDataFormatException from writeUTF when a string encodes to more
			// than 65535 bytes.
			sender.sendMessage(encode(body));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This is id 196. After the three nullable strings, platform and version are written as plain
	 * four-byte ints with no presence flag.
	 */
	public void plat_login(String account,String password,String deviceId,int platform,int version){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(196);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(password == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(password);
			}
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same layout as plat_login under id 280, with identity appended after version as one more
	 * nullable string. Its catch is empty, so failures are not even printed.
	 */
	public void plat_loginWithIdentity(String account,String password,String deviceId,int platform,int version,String identity){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(280);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(password == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(password);
			}
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			if(identity == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(identity);
			}
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * This is id 237. With a null deviceId the body is 4 id bytes, 1 flag byte, and 8 bytes of
	 * platform and version, 13 bytes in all.
	 */
	public void plat_quickRegister(String deviceId,int platform,int version){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(237);
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * This is id 195: account, password, nickname and deviceId as nullable strings, then platform
	 * and version. Nothing in the body names a field, so order alone identifies each value.
	 */
	public void plat_register(String account,String password,String nickname,String deviceId,int platform,int version){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(195);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(password == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(password);
			}
			if(nickname == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(nickname);
			}
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Same layout as plat_register but under id 238, with mobile added as a trailing nullable
	 * string after version.
	 */
	public void plat_registerWithMobile(String account,String password,String nickname,String deviceId,int platform,int version,String mobile){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(238);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(password == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(password);
			}
			if(nickname == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(nickname);
			}
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			if(mobile == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(mobile);
			}
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * This is id 333 with two nullable strings. With both null, the body is the id plus two false
	 * bytes, 6 bytes.
	 */
	public void plat_saveUserDeviceRegsiterId(String userId,String registerId){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(333);
			if(userId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(userId);
			}
			if(registerId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(registerId);
			}
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * The body is only the id 202, four bytes. After encode adds the eight-byte header, the frame
	 * sent is 12 bytes.
	 */
	public void plat_testConnect(){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(202);
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * This is id 282: the plat_register fields, then token, extra and extra2 as three more
	 * nullable strings. With every string null, the body is 4 + 4 flags + 8 + 3 flags = 19 bytes.
	 */
	public void plat_twRegister(String account,String password,String nickname,String deviceId,int platform,int version,String token,String extra,String extra2){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(282);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			if(password == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(password);
			}
			if(nickname == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(nickname);
			}
			if(deviceId == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(deviceId);
			}
			dataOut.writeInt(platform);
			dataOut.writeInt(version);
			// These three strings come after the two ints, unlike the four strings before them, so
			// their position in the order matters to whoever decodes the body.
			if(token == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(token);
			}
			if(extra == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(extra);
			}
			if(extra2 == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(extra2);
			}
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	
	/**
	 * This is id 229, with a nullable account followed by platform and no version field.
	 */
	public void plat_version(String account,int platform){
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			DataOutputStream dataOut = new DataOutputStream(byteOut);
			dataOut.writeInt(229);
			if(account == null){
				dataOut.writeBoolean(false);
			}else {
				dataOut.writeBoolean(true);
				dataOut.writeUTF(account);
			}
			dataOut.writeInt(platform);
			byte[] body = byteOut.toByteArray();
			dataOut.flush();
			dataOut.close();
			byteOut.close();
			sender.sendMessage(encode(body));
		} catch (Exception e) {
		}
	}
	

	/**
	 * Reads only the common part through ControllerResponse.read before the callback, and consumes
	 * nothing beyond it.
	 */
	public class Plat_changePassword_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, input);
			clientEventHandler.onPlatChangePasswordRes(response);
		}
	}
	
	/**
	 * Decodes the SignInResponse layout shared by the login and register readers. The field order
	 * must match the writer exactly, because one misread flag shifts every later field.
	 */
	public class Plat_loginWithIdentity_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			// Each optional field is a presence boolean, followed by the value only when it is
			// true. A false flag leaves that setter uncalled, so the field keeps whatever
			// SignInResponse starts with.
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			// resPort and the three booleans after it have no presence flag and are always read.
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				// The servers list is a flag, then a count checked by readCount, then another flag
				// per element. For example, count 3 with flags true, false, true gives an array
				// whose middle entry stays null.
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			// The handler receives the response only after every field has parsed. An IOException
			// earlier in the method skips this call.
			clientEventHandler.onPlatLoginWithIdentityRes(response);
		}
	}
	
	/**
	 * Same field layout as Plat_loginWithIdentity_Reader, registered under id 196 and delivered to
	 * onPlatLoginRes.
	 */
	public class Plat_login_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			clientEventHandler.onPlatLoginRes(response);
		}
	}
	
	/**
	 * Same SignInResponse layout, registered under id 237 and delivered to onPlatQuickRegisterRes.
	 */
	public class Plat_quickRegister_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			clientEventHandler.onPlatQuickRegisterRes(response);
		}
	}
	
	/**
	 * Same SignInResponse layout, registered under id 195 and delivered to onPlatRegisterRes.
	 */
	public class Plat_register_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			clientEventHandler.onPlatRegisterRes(response);
		}
	}
	
	/**
	 * Same SignInResponse layout, registered under id 238 and delivered to
	 * onPlatRegisterWithMobileRes.
	 */
	public class Plat_registerWithMobile_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			clientEventHandler.onPlatRegisterWithMobileRes(response);
		}
	}
	
	/**
	 * Registered under id 333, and reads only the common response part.
	 */
	public class Plat_saveUserDeviceRegsiterId_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, input);
			clientEventHandler.onPlatSaveUserDeviceRegsiterIdRes(response);
		}
	}
	
	/**
	 * Registered under id 202, and reads only the common response part, like the other
	 * CommonResponse readers.
	 */
	public class Plat_testConnect_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse response = new CommonResponse();
			ControllerResponse.read(response, input);
			clientEventHandler.onPlatTestConnectRes(response);
		}
	}
	
	/**
	 * Same SignInResponse layout, registered under id 282 and delivered to onPlatTwRegisterRes.
	 */
	public class Plat_twRegister_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			SignInResponse response = new SignInResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setAccessToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setAccount(input.readUTF());
			}
			if(input.readBoolean()){
				response.setFailDesc(input.readUTF());
			}
			if(input.readBoolean()){
				ServerBean temp0 = new ServerBean();
				ServerBeanReader.read(temp0, input);
				response.setLastServer(temp0);
			}
			if(input.readBoolean()){
				response.setNickname(input.readUTF());
			}
			if(input.readBoolean()){
				response.setPassToken(input.readUTF());
			}
			if(input.readBoolean()){
				response.setResIp(input.readUTF());
			}
			response.setResPort(input.readInt());
			response.setSuccess(input.readBoolean());
			response.setTest(input.readBoolean());
			response.setImeiExist(input.readBoolean());
			if(input.readBoolean()){
				response.setNewApkUrl(input.readUTF());
			}
			response.setUpdateVersion(input.readBoolean());
			if (input.readBoolean()) {
				ServerBean[] temp0 = new ServerBean[readCount(input)];
				for (int i = 0; i < temp0.length; i++) {
					if(input.readBoolean()){
						temp0[i] = new ServerBean();
						ServerBeanReader.read(temp0[i], input);
					}
				}
				response.setServers(temp0);
			}
			clientEventHandler.onPlatTwRegisterRes(response);
		}
	}
	
	/**
	 * Registered under id 229. After the common part come three nullable strings, then two plain
	 * booleans.
	 */
	public class Plat_version_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			VersionResponse response = new VersionResponse();
			ControllerResponse.read(response, input);
			if(input.readBoolean()){
				response.setChangeLog(input.readUTF());
			}
			if(input.readBoolean()){
				response.setDownloadUrl(input.readUTF());
			}
			if(input.readBoolean()){
				response.setServerVersion(input.readUTF());
			}
			// strongUpdate and updateAdvice carry no presence flag, so they are always the last
			// two bytes read for this response.
			response.setStrongUpdate(input.readBoolean());
			response.setUpdateAdvice(input.readBoolean());
			clientEventHandler.onPlatVersionRes(response);
		}
	}
	
}
