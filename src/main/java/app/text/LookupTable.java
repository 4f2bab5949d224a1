/*
 * Holds a fixed 256-entry int table and a count that starts at zero.
 */
package app.text;

public final class LookupTable
{
  public int[] table;
  public int count;
  public int size;

  public LookupTable(byte unused)
  {
    count = 0;
    table = new int[256];
  }
}
