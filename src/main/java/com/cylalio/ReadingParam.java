/*
 * Stores a ten-entry high-score table as serialized Record objects in records2.dat under the app's
 * internal files directory. It also reads a space-separated options text file, from external
 * storage when mounted and otherwise from internal storage. saveScore copies ten records into the
 * Re array and writes them all. getFromToxa reads the table back into a new list, first seeding a
 * missing file with the ten default Records built by the constructor. getParam parses the options
 * tokens as floats, and getScores returns them unparsed.
 */
package com.cylalio;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class ReadingParam {
	private Record [] Re;
	private String FILENAME = null;
	private Context mContext;
	
	public ReadingParam(Context appContext) {
		mContext = appContext;
		FILENAME = mContext.getFilesDir().getAbsolutePath()+"/temp/CylaLio/saves/records2.dat";
		// Ten default records (name "None", score 0) seed the file when it does not exist yet.
		Re = new Record[10];
		for(int i = 0;i<10;i++)
		{
			Re[i] = new Record();
		}
	}
	
	public boolean isExternalStorageWritable() {
	    String state = Environment.getExternalStorageState();
	    // Only MEDIA_MOUNTED counts as writable; a read-only mount falls back to internal storage.
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Creates an empty text file and its folders when absent; writing "" leaves the file at zero
	 * length.
	 */
	private void createIfMissing(final String pathtofile) {
		File fhandle = new File(pathtofile);
		try {
		if(!fhandle.exists())
		{
			fhandle.getParentFile().mkdirs();
			fhandle.createNewFile();
		
			try (FileOutputStream fOut = new FileOutputStream(fhandle);
				OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut)) {
				myOutWriter.write("");
			}
		}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Works on FILENAME; the two parameters only select this overload.
	 */
	private void createIfMissing(final String pathtofile, boolean IsRecods) {
		try {
			File file = new File(FILENAME);
			if(!file.exists())
			{
				file.getParentFile().mkdirs();
				file.createNewFile();
				try (FileOutputStream fileout=new FileOutputStream(FILENAME);
					ObjectOutputStream out = new ObjectOutputStream(fileout)) {
					// Writes exactly ten objects, matching the ten reads in getFromToxa.
					for(int i = 0;i<10;i++)
					{
						out.writeObject(Re[i]);
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * rec must hold at least ten entries or get throws IndexOutOfBoundsException; entries past the
	 * tenth are ignored.
	 */
	public void saveScore(ArrayList <Record> rec) {
		for(int i =0;i<10;i++)
		{
			Re[i] = rec.get(i);
		}
		writeFile();
	}
	
	private void writeFile() {
		try {
			File file = new File(FILENAME);
			// Directories are created only when the parent is missing; FileOutputStream creates or
			// truncates the file itself.
			if(!file.getParentFile().exists())
			{
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			try (FileOutputStream fileout=new FileOutputStream(FILENAME);
				ObjectOutputStream out = new ObjectOutputStream(fileout)) {
				for(int i = 0;i<10;i++)
				{
					out.writeObject(Re[i]);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private List<String> Reading() {
		String foldername = "temp/CylaLio/options";
		String filename = "Options.txt";
		String fullpath = null;
		if (isExternalStorageWritable())
		{
			fullpath = Environment.getExternalStorageDirectory().getPath()+"/"+foldername+"/"+filename;
		}
		else
		{
			fullpath = mContext.getFilesDir().getAbsolutePath()+"/"+foldername+"/"+filename;
		}
		Log.d("Path", "Path is "+ fullpath);
		// The file is created first so the FileReader below normally finds it, even on a first
		// run.
		createIfMissing(fullpath);
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(
					new FileReader(fullpath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		String    line = null;
		List<String> stringList = new ArrayList<String>();
		  try (BufferedReader in = reader) {
			while ((line = in.readLine()) != null) {
			      stringList.add(line);
			  }
		} catch (IOException e) {
			e.printStackTrace();
		}
		  return stringList;
	}
	
	public ArrayList <Record> getFromToxa() {
		ArrayList <Record> Re = new ArrayList <Record>();
		Re.clear();
		createIfMissing(FILENAME, true);
		try (FileInputStream fis = new FileInputStream(FILENAME);
            ObjectInputStream oin = new ObjectInputStream(fis)) {
            for(int i = 0;i<10;i++)
            {
            	// On an IOException the list returned holds only the records read before the
            	// failure, so it can have fewer than ten entries.
            	Re.add((Record) oin.readObject());
            }
    	} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return Re;
	}
	
	public ArrayList <Float> getParam() {
		ArrayList<Float> result = new ArrayList<Float>();
		List<String> buf = Reading();
		   for (String s : buf) {
			   String[] numbers = s.split(" ");
			     for (String number : numbers) {
			    	 // The three labels are skipped ignoring case; every other token must parse as
			    	 // a float. For example, "Fire= 1 Reload= 0.5" yields [1.0, 0.5].
			    	 if(!number.equalsIgnoreCase("Fire=") && !number.equalsIgnoreCase("Reload=") && !number.equalsIgnoreCase("Control="))
			    	 {
			    		 result.add(Float.parseFloat(number));
			    	 }
			     }
		   }
		   
		for(int i = 0;i<result.size();i++)
        {
        	Log.d("testing", "Result is "+ String.valueOf(result.get(i)) + " ");
        }
		return result;
	}
	
	/**
	 * Reads the same options file as getParam but keeps every token, labels included.
	 */
	public ArrayList <String> getScores() {
		ArrayList<String> result = new ArrayList<String>();
		List<String> buf = Reading();
			   for (String s : buf) {
				   String[] numbers = s.split(" ");
				     for (String number : numbers) {
				    	 result.add(number);
				     }
			   }
	   
		for(int i = 0;i<result.size();i++)
        {
        	Log.d("testing", "Result is "+ result.get(i) + " ");
        }
		return result;
	}
}
