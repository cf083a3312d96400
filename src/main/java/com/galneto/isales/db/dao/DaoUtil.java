/*
 * Empty placeholder class in the dao package; it declares no members.
 */
package com.galneto.isales.db.dao;

public class DaoUtil {

}
