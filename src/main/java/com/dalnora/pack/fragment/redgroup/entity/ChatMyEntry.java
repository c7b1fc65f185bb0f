package com.dalnora.pack.fragment.redgroup.entity;

/**
 * One message of a group chat as the list shows and keeps it: the shape of a message from the group
 * ("text", "red"), and also the user's own text ("my").
 */
public class ChatMyEntry extends ChatEntry.DataBean.InitContentsBean {
}
