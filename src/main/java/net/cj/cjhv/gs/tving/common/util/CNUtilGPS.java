package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.interfaces.ICNGPSListener;

public class CNUtilGPS implements LocationListener
{
	/// 현재 시간으로부터 2시간(7200000 ms) 이내인지 여부
	public static boolean isValidCurrentTimeforLimit( long a_oldTime )
	{
		boolean bResult = false;
		
	    if ( System.currentTimeMillis() - a_oldTime <= LIMITED_TIME /*2시간*/ )
	    {
	    	bResult = true;
	    }

		return bResult; 
	}
	
	// 연속되는 두 위치 정보로 계산한 이동 속도가 제한 속도(500m/s) 미만인지 여부 확인
	private boolean isValidSpeedTwoPoints( Location newPoint, Location oldPoint, long oldTime, long newTime )
	{
		// 이전위치의 시간과 현재 측정된 시간이 동일할 경우 예외처리	
		float LIMIT_SPEED = 500.0f;
		
		if ( oldTime != newTime )
		{
			
	    	if ( oldPoint.getLatitude() == newPoint.getLatitude() &&
	                 oldPoint.getLongitude() == newPoint.getLongitude() )
	        {
	    		return true;
	        }
	    	
	    	long spdmillis = newTime - oldTime;
	    	float second = spdmillis / 1000.0f;
	    	
	    	double speedOfDevice = (newPoint.distanceTo(oldPoint) / second);  // 기기 이동 속도(미터/초)	    		
	    	
	    	if ( LIMIT_SPEED > speedOfDevice ) {
	    		return true;
	    	}
		} 
    	
    	return false;	
		
	}
	
	
	
	/// 두개의 측정된 객체 정보를 비교하여 정밀도가 더 좋은 쪽을 반환한다.
	protected boolean isBetterLocation(Location location, Location currentBestLocation)
	{
	    if ( currentBestLocation == null )
	    {
	      return true; 
	    }

	    // Check whether the new location fix is newer or older
	    long timeDelta = location.getTime() - currentBestLocation.getTime();
	    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	    boolean isNewer = timeDelta > 0;
	    
	    // 시간이 정해진 시간이상 지났을 때(신규 위치 정보일 경우 이전 정보를 무시하고 신규 정보로 사용)
	    if ( isSignificantlyNewer )
	    {
	      return true;
	    
	    // 현재 위치 시간이 이전 위치 시간보다 현저히 작을 경우
	    }
	    else if ( isSignificantlyOlder )
	    {
	      return false;
	    }

	    
	    // Check whether the new location fix is more or less accurate
	    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	    boolean isMoreAccurate = accuracyDelta < 0;
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    // Determine location quality using a combination of timeliness and accuracy
	    boolean bResult;
	    
	    if ( isMoreAccurate )
	    {
	      bResult = true;
	    
	    } else if ( isNewer && !isSignificantlyLessAccurate )
	    {
	      bResult = true;
	    
	    } else
		{
	    	bResult = false;
		}
	    
	    return bResult;
	}

	
	private boolean isSameProvider(String provider1, String provider2) 
	{
	    if (provider1 == null) 
	    {
	      return provider2 == null;
	    
	    }
	    
	    return provider1.equals(provider2);
	}
	
	// Context manager
	public Context m_context = null;
	private static CNUtilGPS m_GPSProvider = null;
	
	// Latest location data
	public Location m_locationLast = null;
    public LocationListener m_locationListener = null;
    public long m_lLastReceiveTime = 0;
    private static Location m_locationTvingZone = null;
    
    // Location manager
	public static LocationManager m_mgrLocation = null;  
    
    // 2분 이상 차이난 좌표를 비교할 경우
    private static final int TWO_MINUTES = 1000 * 60 * 2;    
    private static final long LIMITED_TIME = 1000 * 60 * 60 * 2;
    
    // 이벤트 인터페이스
    public ICNGPSListener m_listener;
	public static void setListener (ICNGPSListener l) {
		m_GPSProvider.m_listener = l;
	}
    
	// 현재위치설정
	private CNUtilGPS (Context getApplicationContext)
	{
	    // Context
		m_context = getApplicationContext ;
			    
	    // Location manager	    
		m_mgrLocation = (LocationManager)getApplicationContext.getSystemService(Context.LOCATION_SERVICE);
	    
	    // Use first location
	    m_locationTvingZone = new Location("network");
	    m_locationTvingZone.setAccuracy(1);	    
	    
	    m_locationLast = m_locationTvingZone;
	}        
    
    
	public static Location getCurrentLocation (	) {
		return m_GPSProvider.m_locationLast;   
    } 
	
	
    private void getAddressFromLocation(final Location loc)
    {		 

    	Thread thread = new Thread()
    	{
    	    @Override
			public void run()
    	    {
    	        Geocoder geoCoder = new Geocoder ( m_context, Locale.KOREA );
    	        try
    	        {
    	            StringBuilder sb = new StringBuilder();
    	            List<Address> addresses = geoCoder.getFromLocation( loc.getLatitude(), loc.getLongitude(), 1 );

    	            if ( addresses.size() > 0 )
    	            {
    	                // 현재 조회된 주소 리스트 정보(0 인덱스만 주소 정보임)
    	                Address address = addresses.get( 0 );

    	                sb.append( "상태: " );
    	                sb.append( address.getCountryName() ) .append(" ");
    	                sb.append( address.getLocality() ) .append(" ");
    	                sb.append( address.getThoroughfare() ) .append(" ");
    	                sb.append( address.getFeatureName() ) .append(" ");
    	            }
    	        }

    	        // 주소가 조회되지 않을 경우 처리하는 부분도 필요할 것 같음
    	        catch ( IOException e )
    	        {
    	        }
    	    }
    	};

    	//외부로 부터 전달받은 객체를 분석하기 위해서 쓰레드(백그라운드로 수행)를 사용한다. 
    	thread.start();
    }

	public static CNUtilGPS getInstance(Context getApplicationContext) {
		if (m_GPSProvider  == null ) { 
			m_GPSProvider  = new CNUtilGPS(getApplicationContext);		
		}		
		return m_GPSProvider ; 		
	}   	
		
		// Called when the location provider status changes
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			switch ( status )
			{
			case LocationProvider.OUT_OF_SERVICE:
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				break;
			case LocationProvider.AVAILABLE:
				break;
			}

		}

		// Called when the location provider is enabled
		@Override
		public void onProviderEnabled(String provider)
		{
		}
		
		// Called when the location provider is disabled
		@Override
		public void onProviderDisabled(String provider)
		{
		}
		
		// Called on every new location provided by the location provider
		@Override
		public void onLocationChanged(Location location)
		{
			changedLocation(location);
		}
	
		// Provide a coarse location
		public static Criteria createCoarseCriteria()
		{
			Criteria c = new Criteria();

			c.setAccuracy(Criteria.ACCURACY_COARSE);
			c.setAltitudeRequired(false);
			c.setBearingRequired(false);
			c.setSpeedRequired(false);
			c.setCostAllowed(true);
			c.setPowerRequirement(Criteria.POWER_HIGH);
			return c;
		}
		
		// Provide a fine location
		public static Criteria createFineCriteria()
		{
			Criteria c = new Criteria();

			c.setAccuracy(Criteria.ACCURACY_FINE);
			c.setAltitudeRequired(false);
			c.setBearingRequired(false);	// 방향 정보 불필요
			c.setSpeedRequired(false);		// 속도 정보 불필요
			c.setCostAllowed(true);			// 비용 발생 허용
			c.setPowerRequirement(Criteria.POWER_HIGH);	// 높은 전력 소모 허용
			return c;
		}
		
		// stop receiving location update
		public static void removeLocationUpdates(Context ctx)
		{


			if ( m_GPSProvider == null )
			{
				return;
			}
			if ( m_mgrLocation == null )
			{
				m_mgrLocation = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			}

			m_mgrLocation.removeUpdates(m_GPSProvider); 
		}
		
		
		private static void startNetworkLocationUpdates(Context ctx) {
			
			if ( m_GPSProvider == null )
			{
				return;
			}
			if ( m_mgrLocation == null )
			{
				m_mgrLocation = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			}

			m_mgrLocation.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, m_GPSProvider);
		}


		private static void startGpsLocationUpdates(Context ctx) {

			if ( m_GPSProvider == null )
			{
				return;
			}
			if ( m_mgrLocation == null )
			{
				m_mgrLocation = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			}

			m_mgrLocation.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, m_GPSProvider);
		}


		/**
		 * In order to use the network location provider, your manifest must request
		 * the ACCESS_COARSE_LOCATION permission.
		 */
		public static void startLocationUpdates(Context ctx) {
			startNetworkLocationUpdates(ctx);
		}	
		
	
	// 반올림 처리 메서드 - BigDecimal 객체 활용
	private double roundValue (double unrounded, int precision, int roundingMode)
	{
		BigDecimal bd = new BigDecimal( unrounded );
		BigDecimal rounded = bd.setScale( precision, roundingMode );
		return rounded.doubleValue();
	}
	
	// 위치변경 이벤트 발생
	private void changedLocation(Location location) {		
		
		if ( location != null ) {
		
			String tmpLocation1 = String.format("상태2:new loc:위도:%f,경도:%f,고도:%f", location.getLatitude(), location.getLongitude(), location.getAltitude());
			
			Location oldPoint = m_GPSProvider.m_locationLast;
			
			Calendar cal = new GregorianCalendar( );
			String tmpTime2 = String.format("위치변경 상태2: %d년 %d월 %d일 %d시 %d분 %d초", 
				cal.get ( Calendar.YEAR ),
				cal.get ( Calendar.MONTH ) + 1,
				cal.get ( Calendar.DATE ),
				cal.get ( Calendar.HOUR_OF_DAY ),
				cal.get ( Calendar.MINUTE ),
				cal.get ( Calendar.SECOND ) );
			
			Location oldPoint2 = m_GPSProvider.m_locationLast;			
			
			if ( m_GPSProvider.m_lLastReceiveTime != 0 ) {
				if ( isBetterLocation(location, m_GPSProvider.m_locationLast) ) 
				{
					m_GPSProvider.m_locationLast = location;
					m_GPSProvider.m_lLastReceiveTime = System.currentTimeMillis();
				}
	        } else {
	            m_GPSProvider.m_lLastReceiveTime = System.currentTimeMillis();
	            m_GPSProvider.m_locationLast = location;
	        }
	         
	        if (m_GPSProvider.m_listener != null) {
				m_GPSProvider.m_listener.readyFirstLocation();
				
				// 첫번째 위치 정보만 사용하도록 리스너를 해제한다.
				m_GPSProvider.m_listener = null;
	        }
		}
	}		
	
}
