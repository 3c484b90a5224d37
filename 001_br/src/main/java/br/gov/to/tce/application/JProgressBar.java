/*
 * Wraps a JavaFX ProgressBar whose progress is bound to a value property. It turns a maximum and a
 * current value into the 0-to-1 fraction that JavaFX expects.
 */
package br.gov.to.tce.application;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.control.ProgressBar;

public class JProgressBar{

	private ProgressBar progressBar;
	private double maximum;
	
	private DoubleProperty value = new SimpleDoubleProperty(0.0);
	
	private static int cont = 0;
	
	public JProgressBar() {
		progressBar = new ProgressBar();
		// Because of the binding, progress must be changed through setValue; JavaFX rejects
		// setting a bound property directly.
		progressBar.progressProperty().bind(value);
		System.out.println("\n\n\n\n\n\n\n Construtor Default"+ ++cont);
	}
	
	public JProgressBar(ProgressBar bar) {
		progressBar = bar;
		progressBar.progressProperty().bind(value);
		System.out.println("\n\n\n\n\n Entrou no Construtor: "+progressBar);
	}
	
	public void setMaximum(double maximum) {
		// setMaximum must be called before setValue. The two divisions by 100 cancel out, so
		// progress equals value/maximum; for example, maximum 4 and value 3 give 0.75.
		this.maximum = maximum / 100;
		System.out.println("\n\n\n\n\n\n\nMaximum: "+maximum);
	}
		
	public void setValue(double value) {
		this.value.set((value / 100) / maximum);
		System.out.println(this.value.get());
	}

	public void setVisible(Boolean  bool) {
	}
	
	public double getValue() {
		return value.get();
	}
	
	
}
