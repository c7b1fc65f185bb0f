package com.dalnora.pack.message;

/**
 * The signed-in user's profile changed (posted after a WeChat login): personal pages reload it.
 */
public class PersonRefreshMessageEvent {
}
