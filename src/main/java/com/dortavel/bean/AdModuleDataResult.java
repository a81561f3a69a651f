/*
 * Carries a server reply whose Data holds a list of modules, each pairing a ModuleCode with its
 * list of CategoryBanner entries.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class AdModuleDataResult extends OldBaseBean {

	public AdModuleDataData Data;

	public class AdModuleDataData {
		public ArrayList<AdModuleDataDto> AdModuleDataDto;
	}

	public class AdModuleDataDto {
		public String ModuleCode;
		public ArrayList<CategoryBanner> ModuleData;
	}
}
