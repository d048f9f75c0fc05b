/*
 * Fixed integer identifiers: _all is zero and the eight view-model names take distinct values one
 * through eight, so each can serve as a key.
 */
package nl.selsaria.android;

public class BR {
  public static final int _all = 0;

  public static final int AddLogContactSharedViewModel = 1;

  public static final int ContactListViewModel = 2;

  public static final int GoogleLoginViewModel = 3;

  public static final int LoginViewModel = 4;

  public static final int MicrosoftViewModel = 5;

  public static final int PermissionsViewModel = 6;

  public static final int ProcessCallViewModel = 7;

  public static final int WriteViewModel = 8;
}
