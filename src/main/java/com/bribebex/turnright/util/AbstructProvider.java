/*
 * Contract for a source that hands out a list of any element type.
 */
package com.bribebex.turnright.util;

import java.util.List;

public interface AbstructProvider {
	List<?> getList();
}
