package com.ixlaRo;
import framework.server.game.IMessageSender;
import framework.server.game.IReader;
import java.util.Random;

public class ClientActionFactroy {
    private final IMessageSender sender;
    /**
     * Fixed at 358 slots, so valid indices run 0 to 357.
     */
    private IReader[] readerArray = new IReader[358];
    private final Random ran = new Random();
    private final IClientEventHandler clientEventHandler;



}
