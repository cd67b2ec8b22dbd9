/*
 * Builds an indented, multi-line text dump of an object by reflection. Null values and classes
 * named in the TaskManager_ByPassPrint_Class setting print through their own string form. Arrays
 * print each element on its own line through a nested instance one level deeper, and other objects
 * print each declared field as "name : value", recursing into array-valued fields. Indentation
 * depth travels in the counter given to nested instances.
 */
package com.peltarel.np.sig.utility;

import java.lang.reflect.Field;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class VoToString extends ReflectionToStringBuilder {
	/**
	 * Indentation depth, written as this many tabs before each field line.
	 */
	private int tabCcounter=0;
	
	public VoToString(Object object) {
		super(object);
		// setDefaultStyle is static, so this changes the style for every later
		// ReflectionToStringBuilder built without its own style.
		ReflectionToStringBuilder.setDefaultStyle(ToStringStyle.MULTI_LINE_STYLE);
	}
	
	public VoToString(Object object,int counter) {
		super(object);
		tabCcounter = counter;
	}
	
	public String toString(){
		
		if(getObject() == null || isSimplePrint(getObject())){
			// A nested simple value gets one tab, whatever its depth.
			if(tabCcounter>0)
				return "\t" + String.valueOf(getObject());
			return String.valueOf(getObject());
		}
		
		try{
		
			getStringBuffer().append("\n");
			
			if(getObject() instanceof Object[]){
				String tempRtn = "";
				for(int i=0;i<((Object[])getObject()).length;i++){
					tempRtn = tempRtn + tabSpace(tabCcounter) + new VoToString(((Object[])getObject())[i],tabCcounter+1).toString() + "\n";
				}
				// Arrays return their joined element lines directly, without the closing bracket
				// added below.
				return tempRtn;
			}
			else{
				// Only fields declared on the object's own class are listed, not inherited ones.
				Field[] fields = getObject().getClass().getDeclaredFields();
				for( int i=0; i<fields.length; i++ ) {
					// Needed so that getValue can read private fields.
					fields[i].setAccessible(true);
						Object tempObj = getValue(fields[i]);
						if(tempObj instanceof Object[]){
							getStringBuffer().append(tabSpace(tabCcounter) + fields[i].getName() + " : " + tempObj + "\n" + tabSpace(tabCcounter) + "{" + "\n");
							getStringBuffer().append(new VoToString(tempObj,tabCcounter+1));
							getStringBuffer().append(tabSpace(tabCcounter) + "}]\n" );
						}
						else
							getStringBuffer().append(tabSpace(tabCcounter) + fields[i].getName() + " : " + tempObj + "\n" );
				}
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// The decrement puts the closing bracket one tab left of the fields; at depth 0 it becomes
		// -1, which tabSpace turns into no tabs.
		tabCcounter--;
		return getStringBuffer().append(tabSpace(tabCcounter) + "]\n" ).toString();
		
	}
	
	
	/**
	 * Returns count tabs, or an empty string for zero or negative counts.
	 */
	private String tabSpace(int count){
		String rtn = "";
		if(count > 0){
			for(int i=0;i<count;i++){
				rtn = rtn + "\t";
			}
			return rtn;
		}
		else
			return rtn;
	}
	
	
	public static String toString(Object o){
		return new VoToString(o).toString();
	}
	
	// classes whose simple name is listed in the setting are printed with their own toString()
	private boolean isSimplePrint(Object o){
		try{
			// Entries are compared exactly, without trimming, against the class name after its
			// last dot, so java.lang.String matches String.
			String[] classNames = PropertyReader.getInstance().getPropertyValue("TaskManager_ByPassPrint_Class").split(",");
			for(int i=0;i<classNames.length;i++){
				if(o.getClass().getName().substring(o.getClass().getName().lastIndexOf(".")+1).equals(classNames[i]))
					return true;
			}
			return false;
		}
		catch(Exception e){
			e.printStackTrace();
			
			System.out.println("by pass Exception.");
			// Any exception while reading or matching the setting makes the object print through
			// its own string form.
			return true;
		}
	}
	
}
