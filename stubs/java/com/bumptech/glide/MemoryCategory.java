// Stand-in for the image loader's memory category.
package com.bumptech.glide;

public enum MemoryCategory { LOW, NORMAL, HIGH }
