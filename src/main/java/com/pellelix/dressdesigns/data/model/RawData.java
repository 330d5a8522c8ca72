/*
 * Supplies a fixed, in-memory list of twenty design categories, built in code without any network
 * call or JSON parsing. Each entry has a name and an id; the ids run from 1 to 20 in the order
 * added.
 */
package com.pellelix.dressdesigns.data.model;

import com.pellelix.dressdesigns.utils.MathUtils;

import java.util.ArrayList;

public class RawData {

	/**
	 * Builds a new list on each call, so callers can change it freely. Every entry is made from
	 * five constructor arguments: the id, the name, an empty string, one shared image URL, and a
	 * number from MathUtils.getRandomNumber(). That last number is drawn again on each call, so
	 * two calls can return different values for the same id.
	 */
	public static ArrayList<DesignCategory> getAllDesignCategories() {
		ArrayList<DesignCategory> designCategories = new ArrayList<>();
		// Keep ids unique and in order when adding entries, because the id is the only value here
		// that tells categories apart apart from the name, and every entry uses the same image
		// URL.
		designCategories.add(new DesignCategory(1, "Angrakha", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(2, "Peplum", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(3, "Kurta", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(4, "Plazo", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(5, "Capri", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(6, "Tulip", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(7, "Long kurti", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(8, "Open shirt", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(9, "Short shirt", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(10, "Eastern top", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(11, "Sindhi shalwar", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(12, "Patiala shalwar", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(13, "Dhoti shalwar", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(14, "Straight trouser", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(15, "Gaon", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(16, "Maxi", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(17, "Umbrella frock", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(18, "Kalidar frock", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(19, "Tail frock", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		designCategories.add(new DesignCategory(20, "Net frock", "", "https://images.example/designcategories/category.jpg", MathUtils.getRandomNumber()));
		// The list always has exactly twenty entries, one for each line above; none are read from
		// outside sources.
		return designCategories;
	}
}
