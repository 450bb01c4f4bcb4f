/*
 * Declares an empty class, DataCleanManager, with no fields or methods.
 */
package com.talmetor.jky.manager;

public class DataCleanManager
{
}
