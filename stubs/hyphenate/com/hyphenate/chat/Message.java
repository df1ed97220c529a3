// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): a chat
// message; none arrive, as there is no chat server.
package com.hyphenate.chat;

public class Message {
}
