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
		public void setName(String A)
		{
			Name = A;
		}
		
		public void setScore(int B)
		{
			Score = B;
		}
	}
}
