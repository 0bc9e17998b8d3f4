/*
 * Holds a list of video paths, which starts empty rather than null.
 */
package com.ixvafen.xinni.beans;

import java.util.ArrayList;

public class UpLoadVideo {
    public ArrayList<String> VideoPath=new ArrayList<>();
}
