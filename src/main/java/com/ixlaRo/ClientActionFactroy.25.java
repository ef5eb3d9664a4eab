package com.ixlaRo;
import framework.server.game.IReader;

public class ClientActionFactroy {

    /**
     * Non-static, so each reader needs an enclosing ClientActionFactroy instance.
     */
    public class User_newLogin_Reader implements IReader {
    }
}
