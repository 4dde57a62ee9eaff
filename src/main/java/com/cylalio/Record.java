/*
 * Serializable name and score entry with defaults "None" and 0; the inner Put class sets the
 * fields of its enclosing Record.
 */
package com.cylalio;

import java.io.Serializable;

class Record implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Name;
	public int Score;
	
	public Record() {
		this.Name = "None";
		this.Score = 0;
	}
	
	public class Put {
		public void score(int score) {
			Score = score;
		}
		public void name(String name) {
			Name = name;
		}
	}
}
