/*
 * Declares an empty class with no fields or methods.
 */
package com.cylalio;

public class LoadingScene {
}
