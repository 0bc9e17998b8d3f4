/*
 * Holds a single string field named Flag.
 */
package com.ixvafen.xinni.beans;

public class Xiangyu {
    public String Flag;
}
