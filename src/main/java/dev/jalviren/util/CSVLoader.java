/*
 * Declares an empty public class with no fields or methods.
 */
package dev.jalviren.util;

public class CSVLoader 
{
	
}
