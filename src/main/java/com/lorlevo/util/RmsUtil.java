/*
 * Saves login details and settings in one record of a private record store, and reads them back
 * into static fields. The record holds, in order: the save-password flag, username, password,
 * sound flag, anti-alias flag and user-agreement flag. readSystem and saveSystem must use the same
 * order and types. Errors are printed, not thrown.
 */
package com.lorlevo.util;

import com.lorlevo.login.view.LoginView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.view.SlashView;
import com.util.graphics.GraphicsUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RmsUtil {

	public static final String RECORD_STORE = "LSZB";

	public static final void readSystem() {
		try {
			// Opening with true creates the store if it does not exist, so a first run reads an
			// empty store.
			RecordStore rs = RecordStore.openRecordStore(RECORD_STORE, true, RecordStore.AUTHMODE_PRIVATE, false);
			RecordEnumeration re = rs.enumerateRecords(null, null, false);
			if (re != null) {
				// Only the first record enumerated is read; if the store is empty, every field
				// keeps its current value.
				if (re.hasNextElement()) {
					ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(re.nextRecordId()));
					DataInputStream dis = new DataInputStream(bais);
					// A failure partway, such as a short record, is ignored: fields read so far
					// keep their new values and later ones stay unchanged.
					try {
						// 读取数据，注意顺序
						LoginView.isSavePwd = dis.readBoolean();
						LoginView.username = dis.readUTF();
						LoginView.password = dis.readUTF();
						MediaManager.getInstance().setSoundOn(dis.readBoolean());
						GraphicsUtil.getInstance().setAntiAliasOn(dis.readBoolean());
						SlashView.isEnterUserAgreementView = dis.readBoolean();
					} catch (Exception e) {
					} finally {
						dis.close();
						bais.close();
					}
				}
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final void saveSystem() {
		try {
			RecordStore rs = RecordStore.openRecordStore(RECORD_STORE, true, RecordStore.AUTHMODE_PRIVATE, false);
			try {
				rs.setMode(RecordStore.AUTHMODE_PRIVATE, false);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);

				// The write order must match the read order in readSystem.
				dos.writeBoolean(LoginView.isSavePwd);
				dos.writeUTF(LoginView.username);
				// When the password is not to be saved, an empty string takes its place so the
				// layout stays the same, and the next read sets the password to "".
				if (LoginView.isSavePwd) {
					dos.writeUTF(LoginView.password);
				} else {
					dos.writeUTF("");
				}
				dos.writeBoolean(MediaManager.getInstance().isSoundOn());
				dos.writeBoolean(GraphicsUtil.getInstance().isAntiAliasOn());
				// The user-agreement flag is always written as true, so after any save the next
				// read sets isEnterUserAgreementView to true.
				dos.writeBoolean(true);

				// Walks all records and keeps the last id; with none, a new record is added,
				// otherwise the last one is overwritten.
				RecordEnumeration re = rs.enumerateRecords(null, null, false);
				int recId = -1;
				if (re != null) {
					while (re.hasNextElement()) {
						recId = re.nextRecordId();
					}
				}
				byte[] b = baos.toByteArray();
				if (recId == -1) {
					rs.addRecord(b, 0, b.length);
				} else {
					rs.setRecord(recId, b, 0, b.length);
				}
				dos.close();
				baos.close();
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
