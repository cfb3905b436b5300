/*
 * Declares static JNI entry points into the native library WarrantCodeDll for products, equipment,
 * serial numbers, fingerprints, licence counts and config entries, and turns the library's numeric
 * error codes into Chinese messages. The static block loads the library when the class
 * initializes, and every native method depends on it; getErrInfo is plain Java and works even if
 * loading failed.
 */
package com;

public class warrantCode 
{
	
    public native static int getProductNum();
    
    public native static int getNetNum();

    /**
     * The String[] parameters give the native side an element it can fill for the caller, which a
     * plain String argument cannot carry back; the int return is the only other result.
     */
    public native static int getSetupInfo(String[] lpProductName,String[] lpSerialNum, String[] lpFingerprint);
	
    public native static int activeWarrantCode(String lpProductName,String lpEquipName, int iUserNumber);

    public native static int checkWarrantCode(String lpProductName,String lpEquipName, int nLicence);
	
    public native static int verifyWarrantCode(String lpProductName);

    public native static int getProductLicence(String lpProductName);
	
	public native static int createEquipInfo(String[] lpSerialNum, String[] lpFingerprint);

	public native static int getSysFileConfig(String lpAppName, String lpKeyName,String[] lpConfig);

    public native static int saveSysFileConfig(String lpAppName, String lpKeyName,String lpConfig);
	
	static {
		
        // If the library cannot be found, the error is only printed and class initialization still
        // completes, so the first native call throws UnsatisfiedLinkError instead.
        try {
            System.loadLibrary("WarrantCodeDll");
        }catch (UnsatisfiedLinkError uerr)
        {
               System.out.println(uerr.toString());
        }
    }
	
	/**
	 * Reads no instance state, yet a caller needs an instance to use it, unlike the static
	 * natives. There is no default case, so a code without a case, such as 12113 or 0, returns the
	 * empty string.
	 */
	public String getErrInfo(int errcode)
	{
		String errinfo = "";
			
			 switch (errcode) 
			 {
				 // Codes 12101 to 12114 cover item and key lengths, the environment variable and
				 // the contents of the system file.
				 case 12101:
					 errinfo  = new String("项名的长度大于16");
					 break;
				 case 12102:
					 errinfo  = new String("键值的长度大于16");
					 break;
				 case 12103:
					 errinfo  = new String("键值的内容大于256");
					 break;
				 case 12104:
					 errinfo  = new String("取环境变量出错");
					 break;
				 case 12105:
					 errinfo  = new String("打开系统文件出错");
					 break;
				 case 12106:
					 errinfo  = new String("系统文件为空");
					 break;
				 case 12107:
					 errinfo  = new String("系统文件中该产品的信息为空");
					 break;
				 case 12108:
					 errinfo  = new String("系统文件中产品序列号为空");
					 break;
				 case 12109:
					 errinfo  = new String("系统文件中产品信息指纹为空");
					 break;
				 case 12110:
					 errinfo  = new String("系统文件中校验产品信息指纹出错，可能是该产品的信息被篡改过");
					 break;
				 case 12111:
					 errinfo  = new String("系统文件中产品的网卡mac地址为空");
					 break;
				 case 12112:
					 errinfo  = new String("系统文件中许可证数目的内容为空");
					 break;
				 case 12114:
					 errinfo  = new String("分配空间出错");
					 break;
				 // The 122xx codes cover format conversion, fingerprint generation, encryption and
				 // file reading or writing.
				 case 12201:
					 errinfo  = new String("格式转换出错");
					 break;
				 case 12202:
					 errinfo  = new String("格式转换的字符为空");
					 break;
				 case 12203:
					 errinfo  = new String("格式转换的字符长度为零");
					 break;
				 case 12204:
					 errinfo  = new String("产生信息指纹出错");
					 break;
				 case 12205:
					 errinfo  = new String("加密出错");
					 break;
				 case 12206:
					 errinfo  = new String("打开文件读出错");
					 break;
				 case 12207:
					 errinfo  = new String("打开文件写出错");
					 break;
				 case 12208:
					 errinfo  = new String("产品的许可证信息为空");
					 break;
				 // The 123xx codes report trial, delay-protection and authorization-code results;
				 // not all are failures, for example 12302 reports entering the trial period.
				 case 12301:
					 errinfo  = new String("试用过期");
					 break;
				 case 12302:
					 errinfo  = new String("进入试用期");
					 break;
				 case 12303:
					 errinfo  = new String("产品的版本信息为空");
					 break;
				 case 12304:
					 errinfo  = new String("网卡的mac地址为空");
					 break;
				 case 12305:
					 errinfo  = new String("设备标识串为空");
					 break;
				 case 12306:
					 errinfo  = new String("授权码为空");
					 break;
				 case 12307:
					 errinfo  = new String("校验授权码出错，可能授权码信息与原始信息不匹配，系统进入试用期");
					 break;
				 case 12308:
					 errinfo  = new String("校验授权码出错，可能是用户更换网卡，系统进入延迟保护期");
					 break;
				 case 12309:
					 errinfo  = new String("系统错误");
					 break;
				 case 12310:
					 errinfo  = new String("校验授权码出错，可能授权码信息与原始信息不匹配，系统在试用期内");
					 break;
				 case 12311:
					 errinfo  = new String("校验授权码出错，可能是用户更换网卡，系统在延迟保护期内");
					 break;
				 case 12312:
					 errinfo  = new String("系统没有激活，进入试用期");
					 break;
				 case 12313:
					 errinfo  = new String("系统没有激活，在试用期内");
					 break;
				 case 12314:
					 errinfo  = new String("校验授权码出错，可能授权码信息与原始信息不匹配");
					 break;
				case 12315:
					 errinfo  = new String("校验授权码出错，没有注册的网卡");
					 break;
				 // 12402 has the same text as 12309, so a message alone cannot tell them apart.
				 case 12401:
					 errinfo  = new String("没有网卡");
					 break;
				 case 12402:
					 errinfo  = new String("系统错误");
					 break;
				 
			 }
		
		return errinfo;
	}
}
