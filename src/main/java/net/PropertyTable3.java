/*
 * Remaps integers through bindings loaded from a properties file into static state that all
 * callers share. loadProperties clears the table, accepts keys made of a fixed prefix plus a
 * non-negative integer, parses each value into matchers, and files every Binding under each index
 * it reports. buildTable then turns those lists into a jagged array. lookup scans the slot for a
 * number and returns the first matching binding's value, or the number itself.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class PropertyTable3 {
	/**
	 * Indexed by the original value. A null table or a null slot means that value is left
	 * unchanged.
	 */
	private static Binding[][] table;
	
	private static final String[] strings;
    
	// decodes the string table chunk by chunk, each chunk prefixed by its length
	static {
		String[] decoded = new String[8];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char chunkLength = '"';
		int pos = -1;
		outer:
		while (true) {
			int seed = 26;
			pos++;
			String chunk = data.substring(pos, pos + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int k = 0; k < chars.length; k++) {
					int mask;
					switch (k % 7) {
						case 0:
							mask = 31;
							break;
						case 1:
							mask = 94;
							break;
						case 2:
							mask = 107;
							break;
						case 3:
							mask = 85;
							break;
						case 4:
							mask = 36;
							break;
						case 5:
							mask = 58;
							break;
						default:
							mask = 98;
							break;
					}
					chars[k] = (char) (chars[k] ^ (seed ^ mask));
				}
				String value = new String(chars).intern();
				// Stage -1 handles the chunks of the first data string and keeps the outer loop
				// going. Stage 0 handles the second string, and when that string runs out the
				// array is published and the table is set to null.
				switch (stage) {
					case 0:
						decoded[count++] = value;
						if ((pos += chunkLength) < dataLength) {
							chunkLength = data.charAt(pos);
							break;
						}
						strings = decoded;
						table = null;
						break outer;
					default:
						decoded[count++] = value;
						if ((pos += chunkLength) < dataLength) {
							chunkLength = data.charAt(pos);
							continue outer;
						}
						data = "";
						dataLength = data.length();
						chunkLength = '$';
						pos = -1;
						break;
				}
				seed = 95;
				pos++;
				chunk = data.substring(pos, pos + chunkLength);
				stage = 0;
			}
		}
	}
	
	/**
	 * Any miss returns original: a null table, an index below zero or past the end, an empty slot,
	 * or no matching binding. Bindings are tried in the order addEntry appended them.
	 */
	public static int lookup(int original, int flags) {
		if(table == null)
			return original;
		
		if(original < 0)
			return original;
		
		if(original >= table.length)
			return original;
		
		Binding[] bindings = table[original];
		
		if(bindings == null)
			return original;
		
		for(int i = 0; i < bindings.length; i++) {
			Binding binding = bindings[i];
			
			if(binding.matches(original, flags))
				return binding.getValue();
		}
		
		return original;
	}
	
	// load property table
	public static void loadProperties(ResourceLoader2 loader) {
		// Clearing first means a missing file or a failed read leaves no table, so lookup then
		// returns every value unchanged.
		reset();
		
		String fileName = strings[3];
		
		try {
			InputStream entry = loader.openStream(fileName);
			
			if(entry == null)
				return;
			
			Properties props = new OrderedProperties();
			
			props.load(entry);
			
			entry.close();
			
			Log.info(strings[0]+fileName);
			
			List newBindings = new ArrayList();
			
			PropertyReader reader = new PropertyReader(strings[7]);
			
			for(Iterator it_ = props.keySet().iterator(); it_.hasNext();) {
				String key = (String) it_.next();
				
				String value = props.getProperty(key);
				
				String prefix = strings[5];
				
				if(!key.startsWith(prefix)) {
					Log.warn(strings[2]+key);
					
					continue;
				}
				
				// The key without its prefix must parse as an int. The default of -1 makes
				// unparsable text and negative numbers fail the same check.
				int keyValue = Log.parseIntOrDefault(NameUtil.stripPrefix(key, prefix), -1);
				
				if(keyValue < 0) {
					Log.warn(strings[4]+key);
					
					continue;
				}
				
				ValueMatcher[] myValue = reader.parseMatchers(value);
				
				if(myValue != null && myValue.length >= 1) {
					// put new binding in list
					Binding myBinding = new Binding(keyValue, myValue);
					
					addEntry(newBindings, myBinding);
					
					continue;
				}
				
				Log.warn(strings[6]+key+""+value);
			}
			
			if(newBindings.size() > 0) {
				table = buildTable(newBindings);
			}
		}catch(IOException e) {
			Log.warn(strings[1] + fileName);
		}
	}
	
	/**
	 * For index 4 on an empty list, five nulls are added first, then the binding goes into that
	 * slot's sublist, which is created on first use. A binding with several indices lands in
	 * several slots.
	 */
	private static void addEntry(List list, Binding binding) {
		int indices[] = binding.getIndices();

		for(int indice_ : indices) {
			// grow the list until the index exists
			while(indice_ >= list.size())
				list.add(null);
			
			List list_ = (List) list.get(indice_);
			
			if(list_ == null) {
				list_ = new ArrayList();
				
				list.set(indice_, list_);
			}
			
			list_.add(binding);
		}
	}
	
	/**
	 * The array has the same length as the list, so a slot that was never filled stays null, and
	 * lookup treats it as having no bindings.
	 */
	private static Binding[][] buildTable(List list) {
		Binding[][] array = new Binding[list.size()][];
		
		for(int i = 0; i < array.length; i++) {
			List list_ = (List) list.get(i);
			
			if(list_ != null) {
				array[i] = (Binding[]) list_.toArray(new Binding[list_.size()]);
			}
		}
		
		return array;
	}

	public static void reset() {
		table = null;
	}
}
