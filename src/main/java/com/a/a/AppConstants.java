/*
 * Declares a class holding a single private string constant.
 */
package com.a.a;

public class AppConstants {

    private static final String DEFAULT_KEY = "a";

}
