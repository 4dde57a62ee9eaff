// Stand-in for AndEngine's Text: no drawing; keeps its text, and its size follows the text and the font size.
// As in AndEngine, it holds at most as many characters as the text it was made with.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Width = longest line x font size / 2, height = number of lines x font size ('\n' separates lines). */
public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;
	private final int mCharactersMaximum;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(null), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, null);
		this.mFont = pFont;
		this.mCharactersMaximum = pText.length();
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.mCharactersMaximum) {
			throw new IllegalStateException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		this.mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		int longest = 0;
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		this.setSize(longest * this.mFont.getSize() / 2, lines.length * this.mFont.getSize());
	}

	/** Nothing is drawn, so there is no vertex buffer. */
	@Override
	public IVertexBufferObject getVertexBufferObject() {
		return null;
	}

	@Override
	protected void onUpdateVertices() {
	}
}
