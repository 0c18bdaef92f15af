/*
 * Holds two mutable static values, flag and wechatId, shared across the whole process.
 */
package com.calvevia.app.test;

public class Constant {
    public static int flag;
    public static String wechatId;
}
