/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.secured;

public class MessageBuilder {
    public static MessageBuilder create(String s) { return null; }
    public MessageBuilder append(String s) { return null; }
}
