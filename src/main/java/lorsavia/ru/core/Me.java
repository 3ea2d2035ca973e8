/*
 * Process-wide static id, name and photo, with id starting at -1 until assigned.
 */
package lorsavia.ru.core;

public class Me 
{
	public static int id = -1;
	public static String name;
	public static String photo;
}
