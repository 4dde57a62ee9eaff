// Stand-in for AndEngine's HorizontalAlign: the alignments the game uses.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT
}
