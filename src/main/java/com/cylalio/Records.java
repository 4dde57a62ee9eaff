/*
 * Serializable name and score pair with defaults "" and 0; the inner setRecord class sets its
 * enclosing instance's fields.
 */
package com.cylalio;

import java.io.Serializable;

public class Records implements Serializable
{
	private static final long serialVersionUID = 1L;
	public String Name;
	public int Score;
	public Records()
	{
		Name = "";
		Score = 0;
	}
	class setRecord
	{
		public void setName(String name)
		{
			Name = name;
		}
		
		public void setScore(int score)
		{
			Score = score;
		}
	}
}
