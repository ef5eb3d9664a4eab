/*
 * Client-side hub for resource actions. The bytes_ methods write an action id and arguments, wrap
 * them with encode and pass them to the IMessageSender. eventDispath unwraps an incoming frame,
 * reads the action id and routes the rest to the reader in readerArray, which parses a response
 * and passes it to IResourceEventHandler. A frame is an int payload length, an int bitSum and the
 * payload passed through BitUtils with that bitSum. Only ids 179 and 201 have readers; any other
 * id is dropped.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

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

public class ResourceActionFactroy{ 
	// indexed by action id
	private IReader[] readerArray = new IReader[358];
	private final IResourceEventHandler ResourceEventHandler;
	private final IMessageSender sender; 
	public ResourceActionFactroy(IResourceEventHandler ResourceEventHandler, final IMessageSender sender) {  
		this.ResourceEventHandler = ResourceEventHandler;
		this.sender = sender;  
		// Reader ids must equal the ids the matching bytes_ methods write, 179 and 201, and stay
		// below 358.
		readerArray[179] = new Res_getContent_Reader();
		readerArray[201] = new Res_testConnect_Reader();
	} 
	private final Random ran = new Random();
 
	private byte[] encode(byte[] data) {
		int bitSum = ran.nextInt();
		// The unsigned shift makes the value non-negative, so the modulo yields 0 to 999999.
		bitSum = bitSum >>> 1;
		bitSum = bitSum % 1000000;
		// 保证bitSum不能被8整除
		if ((bitSum % 8) == 0) {
			bitSum += 1;
		}
		BitUtils.shiftLeft(data, bitSum);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			// The length and bitSum are written before the payload, the same order eventDispath
			// reads them.
			dos.writeInt(data.length);
			dos.writeInt(bitSum);
			dos.write(data);
			dos.flush();
			data = bos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	} 
	public void bytes_getContent(final String account , final String passToken ){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);   			
			// A null string is sent as a false flag only; a present one as true followed by
			// writeUTF's modified UTF-8.
			dos.writeInt(179);
			if(account == null){
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(account);
			}
			if(passToken == null){
				dos.writeBoolean(false);
			} else {
				dos.writeBoolean(true);
				dos.writeUTF(passToken);
			}
			byte[] data = bos.toByteArray();  
			dos.flush();
			dos.close();
			bos.close();  
			sender.sendMessage(encode(data));
		} catch (Exception e) { 
		} 
	} 
	public void bytes_testConnect(){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);   			
			dos.writeInt(201);
			byte[] data = bos.toByteArray();  
			dos.flush();
			dos.close();
			bos.close();  
			sender.sendMessage(encode(data));
		} catch (Exception e) { 
		} 
	}
	 

	
	public void eventDispath(final DataInputStream dis) throws IOException {
		// The header follows encode's layout: the payload length, then the bitSum passed to
		// shiftRight.
		final int byteLen = dis.readInt();
		final int bitSum = dis.readInt();
		byte[] data = readBytes(dis, byteLen);
		BitUtils.shiftRight(data, bitSum);
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis2 = new DataInputStream(bis);
		try {
			final int action = dis2.readInt();
			// Out-of-range ids and ids with no reader return quietly, so unknown actions raise no
			// error.
			if (action < 0 || action >= readerArray.length) {
				return;
			}
			IReader r = readerArray[action];
			if (r == null) { 
				return;
			}
			try {
				r.read(dis2);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		} finally {
			dis2.close();
			bis.close();
		}
	}

	private static byte[] readBytes(final DataInputStream in, final int len) throws IOException {
		// A negative length means a malformed frame, so it fails here instead of reaching
		// readFully.
		if (len < 0) {
			throw new IOException("negative length: " + len);
		}
		// Chunks of at most 8192 bytes keep the first allocation small even for a large declared
		// length; e.g. 20000 bytes are read as 8192, 8192 and 3616. readFully throws EOFException
		// if the stream ends first.
		final int chunk = Math.min(len, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(chunk);
		byte[] buf = new byte[chunk];
		int remaining = len;
		while (remaining > 0) {
			int n = Math.min(remaining, buf.length);
			in.readFully(buf, 0, n);
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	public class Res_getContent_Reader implements IReader { 
		public void read(final DataInputStream dis) throws IOException  {
			com.common.controller.res.ContentResponse res = new com.common.controller.res.ContentResponse();
			// The common response fields come first, then the optional url and content, each
			// behind a presence flag, and this order must match the writer.
			ControllerResponse.read(res, dis);
			final boolean url = dis.readBoolean();
			if(url){
				String value = dis.readUTF();
				res.setUrl(value);
			}
			final boolean content = dis.readBoolean();
			if(content){
				// Content is an int length followed by that many raw bytes, read through the same
				// chunked helper.
				int contentLen_0 = dis.readInt();
				byte[] value = readBytes(dis, contentLen_0);
				res.setContent(value);
			}
			ResourceEventHandler.onResGetContentRes(res);
		}
	}
	public class Res_testConnect_Reader implements IReader { 
		public void read(final DataInputStream dis) throws IOException  {
			com.common.controller.common.CommonResponse res = new com.common.controller.common.CommonResponse();
			ControllerResponse.read(res, dis);
			ResourceEventHandler.onResTestConnectRes(res);
		}
	}
	 
	 
	 
	 
	 
	 
	 
	 
	
	
	 
}
