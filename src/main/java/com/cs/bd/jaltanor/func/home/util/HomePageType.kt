/*
 * Lists the four kinds of home page that callers choose between.
 */
package com.cs.bd.jaltanor.func.home.util

enum class HomePageType{
    DEFAULT,WATERFALL,COORDINATOR,NESTEDSCROLL
}
