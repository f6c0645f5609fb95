/*
 * Empty class with no members, so it holds no state.
 */
package com.bralelor.jzgx.entity;

public class SearchAddressEntity {
}
