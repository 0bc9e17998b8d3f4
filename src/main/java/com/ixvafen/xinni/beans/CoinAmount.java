/*
 * Maps a price to a coin amount; the boxed Double may be null.
 */
package com.ixvafen.xinni.beans;

public class CoinAmount {
    public int Price;//多少钱
    public Double CoinAmount;//对应于多少币
}
