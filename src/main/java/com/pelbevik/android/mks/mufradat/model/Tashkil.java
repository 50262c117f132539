/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelbevik.android.mks.mufradat.model;

public class Tashkil {
}
