/*
 * Runs a timed sensor-logging session in an applet and passes chosen readings to the hosting
 * page's JavaScript. Start gets a logger from LoggerUtil and runs an IntervalLoggerReader on a new
 * thread, with the chosen count and interval. The reader reports back through the Observer
 * callbacks: update() for each reading and finished() at the end. update() stores each column in
 * _sensorData, where index 0 is the time and index i is sensor i-1. finished() fills the sensor
 * choices and adds one mapping line per data field. So the show and save actions only work after
 * finished() has run. On save, each selected row becomes a JSON string, and eval calls the page
 * function with it through netscape.javascript.JSObject, which is looked up by reflection.
 */
package uk.org.telleza.applet;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import uk.co.sciencescope.loggers.Logger;
import uk.org.telleza.util.IntervalLoggerReader;
import uk.org.telleza.util.LoggerUtil;
import uk.org.telleza.util.Observer;
import uk.org.telleza.util.SensorData;
import uk.org.telleza.util.SensorDataItem;

/**
 * Both panels sit at the same bounds, and only one is visible at a time; the button handlers
 * switch between them.
 */
public class LogbookReaderApplet extends Applet implements Observer {
	/**
	 * Used for the applet size and for the bounds of both panels.
	 */
	private int _width							= 450;
	private int _height							= 400;
    /**
     * Name of the page function that receives each JSON record; the "javaScript" applet parameter
     * replaces it.
     */
    private String _javaScriptFunction		 	= "saveData";		/* java script function who get the json-data */
    
    /* applet desings */
	private Color _backgroundColor 				= new Color(200, 200, 200);
    
    private Panel _startPanel 					= new Panel(); 		/* measurement is defined */
    private Panel _measurePanel					= new Panel(); 		/* data are selected */
    
    /* Panel the measurement is going */
    private List _measurePoints 				= new List();
    /**
     * _labels, _choices and _toSave are filled together by addDataLine, so entry j of each belongs
     * to _dataFields entry j.
     */
    private Vector _labels						= new Vector();		/* Labels to show sensordata in the panel */
    private Vector _choices						= new Vector();		/* Select the mapping */
    private Vector _toSave						= new Vector();		/* saving data YES/NO */
    
    /* information of the experiment in mapping order*/
    private Vector _dataFields					= new Vector();		/* datafields to show */
    /**
     * Parallel to _dataFields: entry i comes from parameter "dataField" + i, or is "unknown", and
     * becomes the "datafield" value in the saved JSON.
     */
    private Vector _dataMappingValue			= new Vector();		/* result of the datafield */
    
    /* Buttons */
    private Button _startMeasureButton 			= new Button(); 	/* START button */
    private Button _stopMeasureButton 			= new Button(); 	/* STOP   button */
    private Button _showMeasureButton 			= new Button(); 	/* SHOW   button */
    private Button _showSensorDataButton		= new Button(); 	/* show datapoints of sensor X */
    private Button _selectAllMeasureButton		= new Button(); 	/* select all datapoints */
    private Button _dselectAllMeasureButton		= new Button(); 	/* deselect all datapoints */
    private Button _saveMeasureDataButton		= new Button(); 	/* save selected data */ 
    
    /* drop down boxes */
    private Label _messureCount					= new Label("Measures"); /* label count */ 
    /**
     * Item index is turned into a count by getMeasureCount.
     */
    private Choice _sensorMeasueCountChoice 	= new Choice(); 	/* drop down COUNT   box */
    private Choice _sensorChoice 				= new Choice();		/* drop down SENSORS box */ 
    /**
     * Item index is turned into milliseconds by getIntervalTime.
     */
    private Choice _sensorIntervalChoice 		= new Choice(); 	/* drop down INTERVAL  box */
    /**
     * Holds the same names in the same order as _sensorChoice, so its selected index is also an
     * index into _sensorData.
     */
    private Choice _sensorMeasurePanelChoice 	= new Choice(); 	/* drop down select one sensor to show data from*/
    
    private List _logMessages 					= new List(); 		/* show the log messages */
    /**
     * One SensorData per column, created on the first reading; every update adds one item to each
     * column, so item k is reading k in all of them.
     */
    private Vector _sensorData 					= new Vector(); 	/* stored place for Sensor data */ 
    private Logger _logger 						= null; 
    /**
     * Stays null until Start is pressed; the Stop handler and finished() both use it.
     */
    private IntervalLoggerReader _reader 		= null;

   /**
    * Constructor
    * @throws HeadlessException
    */
    public LogbookReaderApplet() throws HeadlessException { 
	} 
    
    /**
     * required from Applet-System
     */
	public void init() {
		// Counts tokens, to build the parameter names dataField0, dataField1, and so on.
		int i = 0; 

		generateComponents(); 

		/* assign js function to fill the data into the field */
		if (getParameter("javaScript") != null ) {
			_javaScriptFunction = getParameter("javaScript");
		} 
		
		// Example: dataFields="a,b" with only dataField0="x" set gives fields [a, b] and mappings
		// [x, unknown]. StringTokenizer skips empty tokens, so "a,,b" still numbers its fields 0
		// and 1.
		if (getParameter("dataFields") != null ) {
			String fields = getParameter("dataFields"); 
			StringTokenizer st = new StringTokenizer(fields, ","); 
			while(st.hasMoreTokens()) {
				_dataFields.add(st.nextToken()); 
				if (getParameter("dataField" + i )!= null ) {
					_dataMappingValue.add(getParameter("dataField" + i )); 
				} else {
					_dataMappingValue.add("unknown"); 
				}
				i++; 
			}
		} else {
			/* use "demo" datafields values */ 
			_dataFields.add("Dummy Field 1");
			_dataFields.add("Dummy Field 2");
			_dataFields.add("Dummy Field 3");
			_dataFields.add("Dummy Field 4");
			_dataMappingValue.add("_MAPPING_1_");
			_dataMappingValue.add("_MAPPING_2_");
			_dataMappingValue.add("_MAPPING_3_");
			_dataMappingValue.add("_MAPPING_4_");
		} 
	}
	
	/** 
	 * generate all components
	 */
	private void generateComponents() {
		// One listener serves every button and picks the action by the event source.
		ButtonActionListener buttonActionListener = new ButtonActionListener(); 
		
		// Layout is null, so every component is placed only by its setBounds call.
		setLayout(null);
        
        /* Start Panel */
        /* drop down INTERVAL */
        _sensorIntervalChoice.setBounds(270, 30, 100, 20); 
        // The item order must match the cases in getIntervalTime.
        _sensorIntervalChoice.add("10 Sec");
        _sensorIntervalChoice.add("30 Sec");
        _sensorIntervalChoice.add("1 Min.");
        _sensorIntervalChoice.add("5 Min.");
        _sensorIntervalChoice.add("10 Min.");
        _sensorIntervalChoice.add("30 Min");
        
        /* drop down COUNT */
        _sensorMeasueCountChoice.setBounds(270, 60, 100, 20); 
        // The item order must match the cases in getMeasureCount.
        _sensorMeasueCountChoice.add("10  Measures"); 
        _sensorMeasueCountChoice.add("30  Measures"); 
        _sensorMeasueCountChoice.add("50  Measures"); 
        _sensorMeasueCountChoice.add("100 Measures"); 
        _sensorMeasueCountChoice.add("200 Measures"); 
        _sensorMeasueCountChoice.add("500 Measures"); 
        
        /* START / STOP */
        _startMeasureButton.setBounds(270, 90, 100, 20); 
        _startMeasureButton.setLabel("Start Measure");
        _startMeasureButton.addActionListener(buttonActionListener);

        _stopMeasureButton.setBounds(270, 120, 100, 20); 
        _stopMeasureButton.setLabel("Stop Measure");
        _stopMeasureButton.addActionListener(buttonActionListener);
        // Stop is disabled until a reading thread has been started.
        _stopMeasureButton.setEnabled(false); 
        
        /* Sensor List Choice */
        _sensorChoice.setBounds(10, 250, 230, 15); 
        // The sensor choice and the Show button stay disabled until finished() supplies the sensor
        // names.
        _sensorChoice.setEnabled(false); 
        
        /* Show Measure Button */
        _showMeasureButton.setBounds(250, 250, 120, 20); 
        _showMeasureButton.setLabel("Show Sensor Data");
        _showMeasureButton.addActionListener(buttonActionListener);
        _showMeasureButton.setEnabled(false); 
        
        /* Show startup - Log information */
        _logMessages.setBounds(10, 30, 230, 200); 
        _logMessages.setVisible(true);
        
        /* add components to startPanel*/
        _startPanel.add(_sensorIntervalChoice); 
        _startPanel.add(_sensorMeasueCountChoice); 
        _startPanel.add(_logMessages); 
        _startPanel.add(_startMeasureButton); 
        _startPanel.add(_stopMeasureButton); 
        _startPanel.add(_sensorChoice); 
        _startPanel.add(_showMeasureButton);
        _startPanel.setLayout(null); 
        _startPanel.setBounds(0, 0, _width, _height);
        
        /**
         * show all data of sensor..Select data field are in the bottom of panel
         */
        /* Select all Button */
        _selectAllMeasureButton.setBounds(270, 10, 150, 20); 
        _selectAllMeasureButton.setLabel("Select ALL"); 
        _selectAllMeasureButton.addActionListener(buttonActionListener);
        
        /* Deselect All Button */
        _dselectAllMeasureButton.setBounds(270, 40, 150, 20); 
        _dselectAllMeasureButton.setLabel("Deselect ALL");
        _dselectAllMeasureButton.addActionListener(buttonActionListener);
        
        /* Sensor choice and Show Sensor Button */
        _sensorMeasurePanelChoice.setBounds(270, 90, 150, 20); 
        _showSensorDataButton.setBounds(270, 120, 150, 20); 
        _showSensorDataButton.setLabel("Show selected Sensor");
        _showSensorDataButton.addActionListener(buttonActionListener);
        
        /* Save Data Button */
        _saveMeasureDataButton.setBounds(270, 180, 150, 20); 
        _saveMeasureDataButton.setLabel("Save selected Points");
        _saveMeasureDataButton.addActionListener(buttonActionListener);
        
        // Multiple mode lets several rows be picked; in the save step, each selected row index is
        // used as a reading index.
        _measurePoints.setBounds(30, 10, 230, 190); 
        _measurePoints.setVisible(true); 
        _measurePoints.setMultipleMode(true); 
 
        /* add components to measurePanel*/
        _measurePanel.add(_selectAllMeasureButton); 
        _measurePanel.add(_dselectAllMeasureButton); 
        _measurePanel.add(_saveMeasureDataButton); 
        _measurePanel.add(_showSensorDataButton); 
        _measurePanel.add(_sensorMeasurePanelChoice); 
        _measurePanel.add(_measurePoints); 
        
        _measurePanel.setLayout(null); 
        _measurePanel.setBounds(0, 0, _width, _height);
        _measurePanel.setBackground(_backgroundColor);
        // The measure panel stays hidden until the Show Sensor Data button swaps the panels.
        _measurePanel.setVisible(false);
        
        this.add(_startPanel);
        this.add(_measurePanel);

        setBackground(_backgroundColor);
        setLayout(null); 
        setSize(_width, _height); 
        
        repaint();
	}
	
	/* add Line with all elements */
	private void addDataLine(String label, String[] sensors, int index) {
		/* Labels */
		int mul = 30 * index ; 
		// Rows start at y=230 and are 30 px apart; index 2, for example, is placed at y=290.
		Label l = new Label(label);
		// Items follow the sensors array from finished(), where "Time" is first, so a selected
		// index points into _sensorData.
		Choice c = createSensorChoice(sensors);
		Checkbox cb = new Checkbox("save data", false);
		
		/* position components */
		l.setBounds(30, 230+mul, 100, 20); 
		c.setBounds(130, 230+mul, 100, 20);
		cb.setBounds(270, 230+mul, 110, 20);
		
		_measurePanel.add(l);
		_measurePanel.add(c);
		_measurePanel.add(cb);
		
		// Appending here keeps index j aligned with _dataFields and _dataMappingValue.
		_labels.add(l); 
		_choices.add(c); 
		_toSave.add(cb); 
	}
	
	/* generate a choice of the Sensor array (elements) */
	private Choice createSensorChoice(String[] elements) {
		Choice c = new Choice(); 
		
		// A null array gives an empty choice, and null entries are left out.
		if (elements != null) {
			for (int i = 0; i < elements.length; i++) {
				if (elements[i] != null) {
					c.add(elements[i]); 
				} 
			}
		} 
		return c; 
	}
	
	/**
	 * The Logger call this after the data are read
	 */
	public void update(String[] sensorData) {
		// Stays empty when sensorData is null, so the log still gets a blank line.
		String logMessage = ""; 
		String measurePoint = ""; 
    	Date date = new Date(); 
    	
    	// The short time goes into the list row; the long form goes into the log and is stored
    	// with each value.
    	String timeS = new SimpleDateFormat("HH:mm:ss").format(date); 
    	String timeLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date); 
    	
    	if (sensorData != null) {
    		logMessage = "Data recieved (" + timeLong +")"; 
    		// Runs length+1 times: i=0 is the time column and i=k is sensorData[k-1]. Values "1.2"
    		// and "3.4" at 12:00:05 give the row "12:00:05,\t 1.2,\t 3.4" and fill columns 0, 1
    		// and 2.
    		for(int i=0; i <= sensorData.length; i++) {
    			
    			if (i >= _sensorData.size()) { 
    				_sensorData.add(new SensorData(i));
    			} 
    			
    			SensorData sd = (SensorData) _sensorData.elementAt(i); 

    			/* index 0 holds the time, sensor i is at sensorData[i-1] */
    			if (i > 0) {
        			// A null value is left out of the row text but is still stored, which keeps
        			// the item counts of the columns equal.
        			if (sensorData[i-1] != null) {
            			measurePoint += ",\t " + sensorData[i-1]; 
        			} 
        			sd.addData(sensorData[i-1], timeLong);
    			} else {
        			measurePoint = timeS; 
        			sd.addData(timeS, timeLong);
    			}
    		} 

    		// A row's position in the list equals its reading index, and the save step depends on
    		// that.
    		_measurePoints.add(measurePoint);
    	} 
    	_logMessages.add(logMessage);
	}
	
	/**
	 * the Logger call this after the end of the measurement
	 */
	public void finished() {
		/* read the sensor-name */
		String[] sensors = _reader.getSensorNames();
		// Putting "Time" first lines the names up with _sensorData, where 0 is the time and i is
		// sensor i-1.
		String[] timeAndSensors = new String[sensors.length + 1]; 
		timeAndSensors[0] = "Time"; 
		System.arraycopy(sensors, 0, timeAndSensors, 1, sensors.length); 
		sensors = timeAndSensors; 
		
		System.out.println("Sensors " + sensors.length);
		if (sensors != null) {
		
			for(int i=0; i < sensors.length; i++ ) {
				System.out.println("Sensor: " + i);
				String sensor = sensors[i]; 
				// Null names are not added to either choice.
				if (sensor != null) {
					_sensorChoice.add(sensor); 
					_sensorMeasurePanelChoice.add(sensor); 
				} 

				System.out.println(sensor);
			}
		}	
		
		// The choice is enabled only when at least one name was added.
		if (_sensorChoice.getItemCount() > 0 ) {
			_sensorChoice.setEnabled(true);
		} 
		_showMeasureButton.setEnabled(true);
		
		/* one line per datafield to map and save data */
		for(int i = 0; i < _dataFields.size(); i++) {
			// Each line gets the full list with "Time" first, so any column can be mapped to a
			// field.
			addDataLine((String) _dataFields.elementAt(i), sensors, i); 
		} 
		repaint(); 
	}
	
    /* Try to start a java-script function 
    * return true if the java-script called
    */
   private boolean submitViaJavaScript(String measureData) {
   		// JSObject is loaded by name and called through reflection, so that class is needed only
   		// at run time.
   		Object win = null, methodReturnObj = null;
   		Method mGetWindow = null, mEval = null;
   		Class classJsObject = null;
   		Object[] methodArgObj = new Object[1];
   		boolean isSubmit = false;
   		
   		try {
   			classJsObject = Class.forName("netscape.javascript.JSObject");
   		
   			Method[] methods = classJsObject.getMethods();
   		
   			// Keeps the methods named getWindow and eval; if a name occurs more than once, the
   			// last one found is used.
   			for (int i = 0; i < methods.length; ++i) {
   				if (methods[i].getName().compareTo("getWindow") == 0) {
   					mGetWindow = methods[i];
   				} else if (methods[i].getName().compareTo("eval") == 0) { 
   					mEval = methods[i];
   				}
   			}
   		
   			methodArgObj[0] = this;
   			// getWindow is static, so the class object given as receiver plays no part; the
   			// argument is this applet.
   			win = mGetWindow.invoke(classJsObject, methodArgObj);
   		
   			/* escape the data so it stays inside the single-quoted java-script string */
   			String escapedData = measureData == null ? null : measureData.replace("\\", "\\\\")
   					.replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
   			// Backslashes are escaped first, so the backslashes added for quotes and line breaks
   			// are not doubled. The call then reads, for example, saveData( '{...}' ), with it's
   			// turned into it\'s.
   			methodArgObj[0] =_javaScriptFunction + "( '" + escapedData + "' )";
   			methodReturnObj = mEval.invoke(win, methodArgObj);
   		
   			// Any non-null result counts as submitted; a null result leaves isSubmit false.
   			if (methodReturnObj != null
   					&& methodReturnObj instanceof String) {
   				isSubmit = true;
   			} else if (methodReturnObj != null) {
   				isSubmit = true;
   			}
   		} catch (Exception e) {
   			e.printStackTrace();
   		}
   		return isSubmit;
   	}
	/**
	 * get the count of measures
	 */
	private int getMeasureCount() {
		int count = 10; 
		
		// Index 3 ("100 Measures") gives 100; with no selection (-1) the default of 10 is used.
		switch (_sensorMeasueCountChoice.getSelectedIndex()) {
			case 0 : count =   10; break; 
			case 1 : count =   30; break; 
			case 2 : count =   50; break; 
			case 3 : count =  100; break;
			case 4 : count =  200; break;
			case 5 : count =  500; break;
			default: count =   10; break;
		} 
		return count; 
	}
	
	/* get interval time in 1/1000 seconds */
	private int getIntervalTime() {
		int time = 10000; 
		
		// Index 3 ("5 Min.") gives 300000 ms.
		switch (_sensorIntervalChoice.getSelectedIndex()) {
			case 0 : time =   10000; break; 
			case 1 : time =   30000; break; 
			case 2 : time =   60000; break; 
			case 3 : time =  300000; break;
			case 4 : time =  600000; break;
			case 5 : time = 1800000; break;
			default: time =   10000; break;
		} 
		return time; 
	}
	
	private void startMeasure_ActionPerformed(java.awt.event.ActionEvent event) {
		// The settings are locked so the reader's count and interval can't change after it starts.
		_startMeasureButton.setEnabled(false); 
		_sensorMeasueCountChoice.setEnabled(false);
		_sensorIntervalChoice.setEnabled(false);
   
		_logger = LoggerUtil.findLogger();
        
		// The applet passes itself as observer, so the reader calls update() and finished() on it.
		_reader = new IntervalLoggerReader( _logger, this, getMeasureCount());
		_reader.setReadInterval(getIntervalTime());
        
		try {
			new Thread(_reader).start(); 
		} catch(Exception e) {
			System.out.println("**START**************************************");
			e.printStackTrace();
			System.out.println("**START**************************************");
		}
     
     	// Stop is enabled even when starting the thread threw, because the exception is caught
     	// above.
     	_stopMeasureButton.setEnabled(true); 
 	}
	
	/* show Measure data */
	private void showMeasure_ActionPerformed(java.awt.event.ActionEvent event) {
		_sensorMeasurePanelChoice.setEnabled(true);
		// Carries the sensor picked on the start panel over, which works because both choices list
		// the same items in the same order.
		_sensorMeasurePanelChoice.select(_sensorChoice.getSelectedIndex());
        _showSensorDataButton.setEnabled (true); 

        // The panels share bounds, so one is hidden while the other is shown.
        _startPanel.setVisible(false);
        _measurePanel.setVisible(true);
		
		repaint();
	}
	
	/* show selected sensor data in the alternative Panel*/
	private void showSensorData_ActionPerformed(java.awt.event.ActionEvent event) {
		System.out.println("showSensorData_ActionPerformed");
		// The list is refilled with the chosen column alone, so row i still stands for reading i.
		_measurePoints.removeAll();
		
		/* show select sensor data */ 
		if (_sensorData.size() > 0 && _sensorData.size() > _sensorMeasurePanelChoice.getSelectedIndex()) {
			Vector data = ((SensorData) _sensorData.elementAt(_sensorMeasurePanelChoice.getSelectedIndex())).getData(); 
			
			/* add elements */
			for(int i=0; i<data.size(); i ++) {
				SensorDataItem det = (SensorDataItem) data.elementAt(i); 
				// Each row reads as value/time.
				_measurePoints.add("" + det.getData() + "/" + det.getTime()); 
			}
		}
		
		repaint(); 
	}
	
	/* select All Measurement points */
	private void selectAllMeasure_ActionPerformed(java.awt.event.ActionEvent event) {
		// Selecting every row lets the save step send all readings.
		for (int i = 0; i < _measurePoints.getItemCount(); i ++) {
			_measurePoints.select(i);
		} 
		repaint(); 
	}

	/* deselect All Measurement points */
	private void dselectAllMeasure_ActionPerformed(java.awt.event.ActionEvent event) {
		for (int i = 0; i < _measurePoints.getItemCount(); i ++) {
			_measurePoints.deselect(i);
		}
		repaint(); 
	}
	
	/* send selected datafields to the java-script function */
	private void saveMeasureData_ActionPerformed(java.awt.event.ActionEvent event) {
		String cp = ""; 
		String myJSON =""; 
		
		/* index of datafield */
		int fieldNr = 0; 
		
		// Indexes of the selected rows, which are also reading indexes into each SensorData.
		int[] toSave = _measurePoints.getSelectedIndexes(); 
		
		if (toSave == null || toSave.length < 1) {
			/* nothing to do */
		} else {
			for(int i=0; i<toSave.length; i ++) {
				// The counter and both buffers are reset for each selected row.
				fieldNr = 0; 
				
				cp = ""; 
				myJSON =""; 
				
				// For line j, its choice picks the column, toSave[i] picks the reading, and its
				// checkbox decides whether the value is included.
				for(int j=0; j<_choices.size(); j++) {
					Choice ch =(Choice) _choices.elementAt(j); 
					SensorData sd = (SensorData) _sensorData.elementAt(ch.getSelectedIndex()); 
					SensorDataItem sdir = (SensorDataItem) sd.getData().elementAt(toSave[i]);
					Checkbox cb =(Checkbox) _toSave.elementAt(j); 
					
					/* check if checbox is selected */
					if (cb.getState()) {
						
						// The mapping value for line j is written as the "datafield" name.
						String field = (String) _dataMappingValue.elementAt(j); 
						
						/* add one data element */
						cp += "[ 'data' , '" + sdir.getData() + "' ],"; 
						myJSON += "\"" + fieldNr + "\" : ["
						+" { \"datafield\" : \""+ field + "\" }, "
						+" {\"value\" : \"" + sdir.getData() +  "\"}"
						+"],";
						fieldNr++; 
					} 
				}
				
				/* no datafield selected, nothing to send */
				if (fieldNr == 0) {
					// A row with no checked line sends nothing.
					continue;
				}
				
				/* delete last , */
				cp = "[" + cp.substring(0, cp.length() -1) + "]"; 
				// lastIndexOf(",") finds the comma after the last field's "]", and it is dropped
				// before the braces are added.
				myJSON = "{"+myJSON.substring(0, myJSON.lastIndexOf(","))+"}";
				// Both forms are printed, but only myJSON is passed on, in one JavaScript call per
				// selected row, and the submit result is not checked.
				System.out.println("Parameter: " + cp);
				System.out.println("myJSON: " + myJSON);

				/* Inform java-script */
				this.submitViaJavaScript(myJSON);
			}
		}

		repaint(); 
	}
	
	/* ActionListener to capture the button press */
    class ButtonActionListener implements ActionListener {
    	/**
    	 * Buttons are matched by identity against the fields.
    	 */
    	public void actionPerformed(ActionEvent event) {
    		Object object = event.getSource();

    		System.out.println("Action event from "+object);

    		if (object == _startMeasureButton) {
    			startMeasure_ActionPerformed(event) ; 
    		} else if (object == _stopMeasureButton) {
    			// Stop is forwarded to the reader created by Start; the button is enabled only
    			// after Start, so _reader is set by then.
    			_reader.stop(); 
    		} else if (object == _showMeasureButton) {
    			showMeasure_ActionPerformed(event) ; 
    		} else if (object == _showSensorDataButton) {
    			showSensorData_ActionPerformed(event) ; 
    		} else if (object == _selectAllMeasureButton) {
    			selectAllMeasure_ActionPerformed(event) ; 
    		} else if (object == _dselectAllMeasureButton) {
    			dselectAllMeasure_ActionPerformed(event) ;
    		} else if (object == _saveMeasureDataButton) {
    			saveMeasureData_ActionPerformed(event) ; 
    		} 
    	 }
    }  
}
