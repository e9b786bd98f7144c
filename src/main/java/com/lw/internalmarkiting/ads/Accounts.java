/*
 * Defines a fixed set of accounts, each with a numeric id from 1 to 8 in declaration order. It
 * also maps known account display names to a form in which spaces become plus signs.
 */
package com.lw.internalmarkiting.ads;

public enum Accounts {
  NONE(1),
  SMART_GORILLA(2),
  BLUE_RAY(3),
  CHRIS_WILLIAMS(4),
  LASH_PASH(5),
  LOGIC_WORMS(6),
  SOFT_TECH(7),
  TECHNO_LOGICS(8);

  int accountId;

  Accounts(int accountId) {
    this.accountId=accountId;
  }


  // Maps an account display name to its URL-encoded form.
  public static String getAccountName(String accountName) {
    // A null name throws NullPointerException at this switch. Any unknown name returns the fixed
    // text "account name".
    switch (accountName) {

      case "Jordan Sample":
        return "Jordan+Sample";

      case "Blue Ray Apps":
        return "Blue+Ray+Apps";

      case "LashPash Apps":
        return "LashPash+Apps";

      case "Logic Worms Apps":
        return "Logic+Worms+Apps";

      case "Technologics":
        return "Technologics";

      case "Soft Technologiz":
        return "Soft+Technologiz";

      case "Smart Gorilla":
        return "Smart+Gorilla";

      default:
        return "account name";

    }
  }
}
