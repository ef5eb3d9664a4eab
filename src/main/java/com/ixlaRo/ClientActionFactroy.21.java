package com.ixlaRo;
import com.ixlaRo.bean.reader.PlayerInfoBeanReader;
import com.common.controller.user.PlayerInfoResponse;
import com.common.controller.user.PlayerNameResponse;
import com.common.valueObject.PlayerInfoBean;
import framework.server.game.ControllerResponse;
import framework.server.game.IReader;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * 客户端动作工厂类
 */
public class ClientActionFactroy {

    /**
     * 获取玩家信息
     */
    public class User_getPlayerInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream dis) throws IOException {

            PlayerInfoResponse response = new PlayerInfoResponse();
            // Common response fields come first; reads must follow the stream's exact order or
            // later fields misalign.
            ControllerResponse.read(response, dis);
            // True means a player bean follows; on false nothing more is read and no bean is set.
            if (dis.readBoolean()) {
                PlayerInfoBean bean = new PlayerInfoBean();
                PlayerInfoBeanReader.read(bean, dis);
                response.setBean(bean);
            }
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetPlayerInfoRes(response);
        }
    }

    /**
     * 获取随机名字
     */
    public class User_getRandomPlayerName_Reader implements IReader {

        @Override
        public void read(DataInputStream dis) throws IOException {

            PlayerNameResponse response = new PlayerNameResponse();
            ControllerResponse.read(response, dis);
            // The name follows only when this flag is true; the exist flag is always read after.
            if (dis.readBoolean()) {
                response.setPlayerName(dis.readUTF());
            }
            response.setExist(dis.readBoolean());
            ClientActionFactroy._access$0(ClientActionFactroy.this).onUserGetRandomPlayerNameRes(response);
        }
    }

    public class User_login_Reader implements IReader {
    }
}
