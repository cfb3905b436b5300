/*
 * Binds three static native checks in cviccprDLL that take a product name with a char version or
 * type, and maps their numeric codes to Chinese messages through getErrInfo.
 */
package cpr;

public class cviccpr {
	
		public native static int CheckModule(String lpProductName,char cProductVer,int itype);
	
		/**
		 * iLeftDay is an array so the native side can store a value in it for the caller.
		 */
		public native static int CheckSoft(String lpProductName,char cProductVer,int[] iLeftDay);
	
		public native static int GetCertNO(String lpCertNO,char itype);
	
        static {
		
        // A load failure is only printed, so the class still initializes and the native methods
        // fail when called.
        try {
                System.loadLibrary("cviccprDLL");
            }catch (UnsatisfiedLinkError uerr)
            {
                   System.out.println(uerr.toString());
            }
        }
		
	/**
	 * Codes group by thousands: 1xxx key access, 2xxx product data, 3xxx trial period, 4xxx input
	 * format. Any other code returns the empty string.
	 */
	public String getErrInfo(int errcode)
	{
           String errinfo = "";
		
			switch (errcode) 
			{
			    case 1001:
				    errinfo  = new String("没有找到key");
				    break;
				case 1002:
				    errinfo  = new String("级联码错误");
				    break;
				case 1003:
				    errinfo  = new String("读key失败");
				    break;
				case 1004:
				    errinfo  = new String("获取key中信息错");
				    break;			
				case 2001:
					errinfo  = new String("产品名称错");
					break;
				case 2002:
					errinfo  = new String("产品版本错");
					break;
				case 2003:
					errinfo  = new String("产品版本类型错");
					break;
				case 2004:
					errinfo  = new String("水印错");
					break;
				case 2005:
					errinfo  = new String("模块错");
					break;
				case 3001:
					errinfo  = new String("产品在试用期内");
					break;
				case 3002:
					errinfo  = new String("检查试用期时间错");
					break;
				case 4001:
					errinfo  = new String("输入信息格式错");
					break;
				case 4002:
					errinfo  = new String("模块信息格式错");
					break;
			 }
		     return errinfo;
	 }
}
