/*
 * Declares an empty model class with no fields or methods.
 */
package com.pellelix.dressdesigns.data.model;

public class Feed {
}
