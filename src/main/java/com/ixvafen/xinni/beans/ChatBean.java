/*
 * Empty class that declares no fields or methods.
 */
package com.ixvafen.xinni.beans;

public class ChatBean {
}
