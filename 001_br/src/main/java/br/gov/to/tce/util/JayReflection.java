package br.gov.to.tce.util;

import br.gov.to.tce.application.SicapFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * Acesso por reflexão a atributos, métodos e anotações pelo nome. Atributos são procurados na
 * classe e nas superclasses, com qualquer visibilidade.
 */
public class JayReflection {

	/**
	 * Valor de um atributo ou caminho ("programa.id"). Lê o atributo antes do getter; dá null
	 * quando o objeto, um elo do caminho ou a propriedade não existe.
	 */
	public static Object getObject(Object target, String path) {
		if (target == null || path == null) {
			return null;
		}
		Object value = target;
		for (String name : path.split("\\.")) {
			value = read(value, value.getClass(), name);
			if (value == null) {
				return null;
			}
		}
		return value;
	}

	/**
	 * Membro estático dado por classe e caminho ("SessionModel.getExercicio"); null quando a
	 * classe não existe.
	 */
	public static Object getObject(String path) {
		String[] names = path.split("\\.");
		String className = "";
		for (int i = 0; i < names.length - 1; i++) {
			className += (i == 0 ? "" : ".") + names[i].trim();
			Class<?> type;
			try {
				type = Class.forName(className);
			} catch (ClassNotFoundException | LinkageError e) {
				continue;
			}
			Object value = read(null, type, names[i + 1]);
			String rest = String.join(".", Arrays.copyOfRange(names, i + 2, names.length));
			return rest.isEmpty() ? value : getObject(value, rest);
		}
		return null;
	}

	/**
	 * Atribui o valor ao atributo (nome sem distinção de maiúsculas, ex.: "Programa" ->
	 * programa) ou, sem ele, ao setter.
	 */
	public static void setObject(Object target, String path, Object value) {
		int dot = path.lastIndexOf('.');
		if (dot >= 0) {
			target = getObject(target, path.substring(0, dot));
			path = path.substring(dot + 1);
		}
		String name = path.trim();
		try {
			Field field = findField(target.getClass(), name);
			if (field != null && field.trySetAccessible()) {
				field.set(target, value);
				return;
			}
			for (Method method : methods(target.getClass())) {
				if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterCount() == 1
						&& method.trySetAccessible()) {
					method.invoke(target, value);
					return;
				}
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new IllegalArgumentException("Não foi possível definir '" + path + "' em " + target, e);
		}
		throw new IllegalArgumentException("Propriedade '" + path + "' não encontrada em " + target.getClass().getName());
	}

	public static Object getNewInstance(String className) throws ReflectiveOperationException {
		Constructor<?> constructor = Class.forName(className.trim()).getDeclaredConstructor();
		constructor.trySetAccessible();
		return constructor.newInstance();
	}

	public static Object newInstance(String className) throws ReflectiveOperationException {
		return getNewInstance(className);
	}

	public static List<Field> getFieldsWithAnnotation(Class<?> type, Class<? extends Annotation> annotation) {
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(annotation)) {
					fields.add(field);
				}
			}
		}
		return fields;
	}

	public static List<Method> getMethodsWithAnnotation(String className, Class<? extends Annotation> annotation)
			throws ClassNotFoundException {
		List<Method> list = new ArrayList<>();
		for (Method method : methods(Class.forName(className))) {
			if (method.isAnnotationPresent(annotation)) {
				list.add(method);
			}
		}
		return list;
	}

	/**
	 * Valor de um atributo da anotação presente no campo ou método.
	 */
	public static Object getAtributeFromAnnotation(AnnotatedElement element, Class<? extends Annotation> annotation,
			String attribute) throws ReflectiveOperationException {
		return annotation.getMethod(attribute).invoke(element.getAnnotation(annotation));
	}

	/**
	 * Executa o método no objeto ou, dado o nome da classe, numa nova instância. Um erro do próprio
	 * método chega como causa da InvocationTargetException.
	 */
	public static Object executeMethod(Object target, String method, List<Class<?>> paramTypes, Object... args)
			throws ReflectiveOperationException {
		if (target instanceof String) {
			target = getNewInstance((String) target);
		}
		return requireMethod(target.getClass(), method, paramTypes.toArray(new Class<?>[0])).invoke(target, args);
	}

	/**
	 * Executa o método numa instância criada com o construtor de tipos ctorTypes.
	 */
	public static Object executeMethod(String className, List<Class<?>> ctorTypes, List<?> ctorArgs, String method,
			List<Class<?>> paramTypes, Object... args) throws ReflectiveOperationException {
		Constructor<?> constructor = Class.forName(className.trim())
				.getDeclaredConstructor(ctorTypes.toArray(new Class<?>[0]));
		constructor.trySetAccessible();
		return executeMethod(constructor.newInstance(ctorArgs.toArray()), method, paramTypes, args);
	}

	/**
	 * Executa um método estático sem parâmetros, ex.: "pacote.Modelo$Tipo", "values".
	 */
	public static Object executeStaticMethod(String className, String method) throws ReflectiveOperationException {
		return requireMethod(Class.forName(className.trim()), method).invoke(null);
	}

	/**
	 * br.gov.to.tce.model.relacional.Acao com "repository" dá
	 * br.gov.to.tce.repository.relacional.AcaoRepository.
	 */
	public static String getModelClassNameComplete(Object model, String layer) {
		return model.getClass().getName().replace(".model.", "." + layer + ".") + Util.capitalizeWord(layer);
	}

	public static EntityManager getEntityManager() {
		return new SicapFactory().getEntityManager();
	}

	private static Object read(Object target, Class<?> type, String name) {
		name = name.replace("()", "").trim();
		try {
			Field field = findField(type, name);
			if (field != null && field.trySetAccessible()) {
				return field.get(target);
			}
			String capitalized = Util.capitalizeWord(name);
			for (String methodName : new String[] { "get" + capitalized, "is" + capitalized, name }) {
				Method method = findMethod(type, methodName);
				if (method != null) {
					return method.invoke(target);
				}
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			// propriedade inacessível conta como ausente
		}
		return null;
	}

	/**
	 * Atributo na classe ou superclasses: primeiro com o nome exato, depois ignorando maiúsculas.
	 */
	private static Field findField(Class<?> type, String name) {
		Field byCase = null;
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getName().equals(name)) {
					return field;
				}
				if (byCase == null && field.getName().equalsIgnoreCase(name)) {
					byCase = field;
				}
			}
		}
		return byCase;
	}

	/**
	 * Método pelo nome cujos parâmetros aceitam os tipos dados; null quando não há.
	 */
	private static Method findMethod(Class<?> type, String name, Class<?>... paramTypes) {
		for (Method method : methods(type)) {
			if (method.getName().equals(name) && accepts(method.getParameterTypes(), paramTypes)
					&& method.trySetAccessible()) {
				return method;
			}
		}
		return null;
	}

	private static Method requireMethod(Class<?> type, String name, Class<?>... paramTypes)
			throws NoSuchMethodException {
		Method method = findMethod(type, name, paramTypes);
		if (method == null) {
			throw new NoSuchMethodException(type.getName() + "." + name + Arrays.toString(paramTypes));
		}
		return method;
	}

	private static boolean accepts(Class<?>[] declared, Class<?>[] given) {
		if (declared.length != given.length) {
			return false;
		}
		for (int i = 0; i < declared.length; i++) {
			if (given[i] != null && !declared[i].isAssignableFrom(given[i])) {
				return false;
			}
		}
		return true;
	}

	private static List<Method> methods(Class<?> type) {
		List<Method> list = new ArrayList<>();
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				list.add(method);
			}
		}
		return list;
	}
}
