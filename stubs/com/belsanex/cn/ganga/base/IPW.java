// Stand-in for an internal of the channel sign-in/payment SDK (renamed package), written from
// its callers in this project: collects bytes.
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;

public class IPW extends ByteArrayOutputStream {
}
