/*
 * Wraps a single int business entity id so it can be passed, cloned or serialized as its own
 * object; it reads 0 until setBusinessEntityId is called.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class BusinessEntityIdVo implements Cloneable,Serializable{
  		static final long serialVersionUID = 1L;
			private int businessEntityId;
		    
			public int getBusinessEntityId(){
				return businessEntityId;
		    }

			public void setBusinessEntityId(int businessEntityId){
				this.businessEntityId= businessEntityId;
		    }
	}
