/*
 * Loads the Xiaomi app id, app key and orientation once from a bundled resource and keeps them in
 * a lazily created singleton. readConfigStream reads the whole resource into an IPW buffer.
 * getInstance decodes those bytes with IBH.decodeXorVB1 and reads them with IPR in a fixed order:
 * a 32-bit header, three strings and a 32-bit orientation.
 */
package com.belsanex.cn.ganga.xiaomi.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class XiaomiConfig {
    private static XiaomiConfig instance;
    public String appId = "YOUR_APP_ID";
    public String appKey = "YOUR_APP_KEY";

    public int orientation;

    public static XiaomiConfig getInstance() {
        if (instance == null)
            try {
                // The instance is assigned before parsing, so on failure it keeps its defaults or
                // whatever fields were already read. Because it is then non-null, later calls do
                // not retry.
                instance = new XiaomiConfig();
                byte[] data = IBH.decodeXorVB1(readConfigStream().toByteArray(),
                        7);
                IPR in = new IPR(data);
                // A header mismatch aborts parsing through the catch below.
                if (in.readI32() != -1995896575) {
                    throw new Exception();
                }

                instance.appId = in.readUTF8AsStringWithLength(2);
                instance.appKey = in.readUTF8AsStringWithLength(2);
                // Read only to step past the third string.
                in.readUTF8AsStringWithLength(2);
                instance.orientation = in.readI32();

            } catch (Throwable e) {
                new Exception(
                        "don't find the necessary configuration file")
                        .printStackTrace();
            }
        return instance;
    }

    /**
     * The resource path is IR.Base() as a string followed by ConfigFile.NAME. It returns null on
     * any failure, and getInstance then fails inside its try.
     */
    private static IPW readConfigStream() {
        InputStream in = null;
        try {
            in = XiaomiConfig.class.getResourceAsStream(new StringBuilder(String
                    .valueOf(IR.Base())).append(new String(ConfigFile.NAME)).toString());
            IPW out = new IPW();
            byte[] buffer = new byte[1024];
            int numRead = 0;
            while ((numRead = in.read(buffer, 0, buffer.length)) >= 0)
                out.write(buffer, 0, numRead);
            return out;
        } catch (Throwable e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }
        }

    }
}
