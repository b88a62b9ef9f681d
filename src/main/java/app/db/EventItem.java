/*
 * Plain holder for one stored event row, with public mutable fields.
 */
package app.db;

public class EventItem {
    public String title;
    public String label;
    public int id;
    public String color;
    public String date;
    public String image;

    public EventItem(){}
}
