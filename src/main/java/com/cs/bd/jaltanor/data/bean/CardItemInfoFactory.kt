/*
 * Declares a singleton object that has no members or behavior.
 */
package com.cs.bd.jaltanor.data.bean

object CardItemInfoFactory
