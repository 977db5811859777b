/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.bribebex.turnright.been;

public class MemberInfoEntity {
}
