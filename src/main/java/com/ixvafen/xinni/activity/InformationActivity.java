/*
 * An empty class in the activity package with no fields or methods.
 */
package com.ixvafen.xinni.activity;

public class InformationActivity {
}
