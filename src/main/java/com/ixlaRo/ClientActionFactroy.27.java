package com.ixlaRo;

import com.common.controller.common.CommonResponse;
import com.common.controller.user.ServerTimeResponse;
import com.common.controller.user.VersionResponse;
import com.common.controller.user.VipInfoResponse;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reader classes that decode the user and view responses and pass each result
 * to the client event handler.
 */
public class ClientActionFactroy {
    public class User_vipInfo_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            VipInfoResponse res = new VipInfoResponse();
            // Every reader here reads the common response fields first, before any type-specific
            // data.
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVipInfoRes(res);
        }

    }

    public class User_version_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            VersionResponse res = new VersionResponse();
            ControllerResponse.read(res, in);
            // Each optional string is preceded by a presence flag. When the flag is false, no
            // string is read and the field stays unset, so these reads must keep this order to
            // stay aligned with the stream.
            if (in.readBoolean()) {
                res.setChangeLog(in.readUTF());
            }
            if (in.readBoolean()) {
                res.setDownloadUrl(in.readUTF());
            }
            if (in.readBoolean()) {
                res.setServerVersion(in.readUTF());
            }
            // Both flags are always read after the optional strings; swapping or skipping one
            // shifts every later byte.
            res.setStrongUpdate(in.readBoolean());
            res.setUpdateAdvice(in.readBoolean());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserVersionRes(res);
        }

    }

    public class User_savePlayerDeviceType_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            // Only the common fields are read; nothing further is consumed from the stream.
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceTypeRes(res);
        }

    }

    public class User_savePlayerDeviceResigterId_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserSavePlayerDeviceResigterIdRes(res);
        }

    }

    public class User_testConnect_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserTestConnectRes(res);
        }

    }

    public class User_serverTime_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            ServerTimeResponse res = new ServerTimeResponse();
            ControllerResponse.read(res, in);
            // The server time is read as an 8-byte long directly after the common fields.
            res.setServerTime(in.readLong());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserServerTimeRes(res);
        }

    }

    public class View_getPlayerView_Reader implements IReader {
        public void read(DataInputStream in) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, in);
            ClientActionFactroy._access$0(ClientActionFactroy.this).onViewGetPlayerViewRes(res);
        }

    }

}
