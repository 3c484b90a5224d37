/*
 * Runs one fixed accounting submission load from a JavaFX start method and prints the resulting
 * validation messages to the console. start builds a RemessaContabil and calls salvarRemessa with
 * a built-in XML folder, year 2018 and fixed arguments. It then prints the messages from any
 * thrown ValidationException and the ones collected by getErros, and exits the JVM.
 */
package execute;

import br.gov.to.tce.application.JProgressBar;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.repository.relacional.AcaoRepository;
import br.gov.to.tce.repository.relacional.InfoRemessaRepository;
import br.gov.to.tce.repository.relacional.ProgramaRepository;
import br.gov.to.tce.util.JayReflection;
import br.gov.to.tce.util.Validate;
import br.gov.to.tce.validation.ValidationException;
import br.gov.to.tce.validation.relacional.CredorValidation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Application;
import javafx.scene.control.Label;
import javafx.stage.Stage;

public class GestorFila extends Application {

	/**
	 * launch starts the JavaFX runtime, which creates this Application and calls start on the
	 * JavaFX application thread.
	 */
	public static void main(String... args) {
		launch(args);
	}

	@Override
	public void start(Stage primaryStage) throws Exception {

		RemessaContabil remessaContabil = new RemessaContabil();
		String xmlPath = "";
		// xmlPath is set to an empty string just above, so this branch always runs.
		if (Validate.isNullOrEmpty(xmlPath)){
			try { 
				xmlPath = "/Users/user/Documents/devSicapEstadoJava11/workspace/git/SicapEstadoManager/src/main/resources/xml/0";
				// The Label and the two progress bars are new controls that are never added to a
				// scene, so nothing displays progress here.
				remessaContabil.salvarRemessa(xmlPath, 2018,0, 1,new Label(), new JProgressBar(),new JProgressBar());
			} catch (Exception e) {
				e.printStackTrace();
				// Only a ValidationException has a message list; each message is printed as file,
				// content and type name separated by semicolons.
				if(e instanceof ValidationException) {
					ValidationException val = (ValidationException)e; 
					val.getListMessages().forEach(o->System.out.println(o.getArquivo()+";  "+o.getConteudo()+";  "+o.getTipo().name()));
					e.printStackTrace();
				}
			}
		}
		System.out.println();
		System.out.println();
		System.out.println("-------------------------------------------------------");
		System.out.println("----------------ERROS DE VALIDAÇÃO---------------------");
		System.out.println();
		System.out.println();
		System.out.println("-------------------------------------------------------");
		// Printed whether or not salvarRemessa threw, using the same semicolon format as the
		// exception messages.
		remessaContabil.getErros().forEach(o->System.out.println(o.getArquivo()+";  "+o.getConteudo()+";  "+o.getTipo().name()));
		System.out.println();
		System.out.println();
		System.out.println("-------------------------------------------------------");
		System.out.println("----------------ERROS DE VALIDAÇÃO---------------------");
		System.out.println();
		System.out.println();
		System.out.println("-------------------------------------------------------");


		// Ends the JVM, including the JavaFX runtime, before primaryStage is ever shown.
		System.exit(0);		

		InfoRemessaRepository infoRemessaRepository=new InfoRemessaRepository(); 
		System.out.println(infoRemessaRepository.list().size());


		ProgramaRepository programaRepository=new ProgramaRepository(); 
		System.out.println(programaRepository.list().size());



		AcaoRepository acaoRepository=new AcaoRepository(); 
		System.out.println(acaoRepository.list().size());


		List<Credor> li = new ArrayList<>();
		List<Credor> cre = li.stream().filter(o->(o.getPais().equalsIgnoreCase("br"))).collect(Collectors.toList());

		Credor credor = new  Credor("11144477735", "adalsss");
		credor.setAtuacaoProfissional(100);

		CredorValidation credorValidation = new CredorValidation();
		try {
			credorValidation.validate(credor);
		} catch (ValidationException e) {
			e.getListMessages().forEach(i->{
				System.out.println(i.getConteudo());
			});
		}

		InfoRemessa i=new InfoRemessa("01395458000150", 2017, 1);
		try {
			Class.forName(Credor.class.getName()+"."+Credor.AtuacaoProfissional.class.getSimpleName());
			try {
				Arrays.stream(((Object[])JayReflection.executeStaticMethod(Credor.AtuacaoProfissional.class.getName(), "values"))).forEach(item->{
					System.out.println(JayReflection.getObject(item, "valor")+" -- "+JayReflection.getObject(item, "label"));
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println(Credor.class.getDeclaredFields()[0].getDeclaringClass().getSimpleName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		i.setArquivo("ghghghgh");
		i.setChave("hhhghsdghfghsdfgsdfsdf");

	}



}
